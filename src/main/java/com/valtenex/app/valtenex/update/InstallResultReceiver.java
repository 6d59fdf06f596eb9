package com.valtenex.app.valtenex.update;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import unnamed.UpdateInstaller;
import unnamed.gl1;

public final class InstallResultReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (!"com.valtenex.app.valtenex.APP_UPDATE_INSTALL_STATUS".equals(intent.getAction())) {
            return;
        }

        // A missing status extra is treated as STATUS_FAILURE, so it ends up in the default
        // failure branch.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        String message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);

        switch (status) {
            case PackageInstaller.STATUS_SUCCESS:
                UpdateInstaller.postInstallStatus$default(UpdateInstaller.INSTANCE, "success", null, null, 6, null);
                break;
            case PackageInstaller.STATUS_PENDING_USER_ACTION:
                // API 33 and later use the typed getParcelableExtra; older releases only have the
                // untyped overload.
                Intent confirmIntent = Build.VERSION.SDK_INT >= 33
                        ? intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class)
                        : intent.getParcelableExtra(Intent.EXTRA_INTENT);
                // Without a confirmation intent the user cannot approve the install, so this is
                // reported as a failure.
                if (confirmIntent == null) {
                    UpdateInstaller.INSTANCE.postInstallStatus(
                            "failure",
                            status,
                            "Android did not show the install screen"
                    );
                    return;
                }

                // Starts from the attached activity when there is one, otherwise from the
                // receiver's context.
                Activity activity = UpdateInstaller.INSTANCE.getCurrentActivity();
                boolean started = activity != null
                        ? UpdateInstaller.INSTANCE.startInstallIntent(activity, confirmIntent)
                        : UpdateInstaller.INSTANCE.startInstallIntent(context, confirmIntent);
                if (started) {
                    UpdateInstaller.postInstallStatus$default(UpdateInstaller.INSTANCE, "pending_user_action", null, null, 6, null);
                } else {
                    // The confirmation intent is kept so it can be started later, once starting it
                    // from here has failed.
                    UpdateInstaller.INSTANCE.setPendingInstallIntent(confirmIntent);
                    UpdateInstaller.postInstallStatus$default(UpdateInstaller.INSTANCE, "confirm_blocked", null, null, 6, null);
                }
                break;
            default:
                UpdateInstaller.INSTANCE.postInstallStatus("failure", status, message);
                break;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(gl1 marker) {
            this();
        }
    }
}
