package com.valtenex.app.valtenex;

import static com.valtenex.app.valtenex.AppConsole.call;
import static com.valtenex.app.valtenex.AppConsole.systemStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.provider.Settings;
import android.view.WindowManager;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.UpdateInstaller;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String SECURE = "valtenex/secure_screen";
    private static final String UPDATE = "valtenex/app_update";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DartExecutor dart;
    private final List<MethodCall> toDart = new ArrayList<>();

    @Before
    public void start() {
        UpdateInstaller.pendingIntent = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        dart = activity.getFlutterEngine().getDartExecutor();
        dart.setDartListener((channel, call) -> toDart.add(call));
    }

    private String apk() throws Exception {
        return new File(getClass().getResource("/update.apk").toURI()).getPath();
    }

    private Map<?, ?> lastStatus() {
        MethodCall last = toDart.get(toDart.size() - 1);
        assertEquals("installStatus", last.method);
        return (Map<?, ?>) last.arguments;
    }

    @Test
    public void onCreateLaysTheWindowOutEdgeToEdge() {
        assertFalse(activity.getWindow().decorFitsSystemWindows());
    }

    @Test
    public void secureScreenSetsAndClearsFlagSecure() throws Exception {
        assertEquals(true, call(dart, SECURE, "enable", null).value);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(true, call(dart, SECURE, "disable", null).value);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(false, call(dart, SECURE, "isCaptured", null).value);
        assertTrue(call(dart, SECURE, "screenshot", null).notImplemented);
    }

    @Test
    public void inspectApkReadsThePackageAndItsVersions() throws Exception {
        Map<?, ?> info = (Map<?, ?>) call(dart, UPDATE, "inspectApk", Map.of("path", apk())).value;
        assertEquals(true, info.get("valid"));
        assertEquals("com.valtenex.app.valtenex", info.get("packageName"));
        assertEquals(42L, info.get("versionCode"));
        assertEquals("2.0.0", info.get("versionName"));
        assertEquals(0L, info.get("installedVersionCode"));
        assertNull(info.get("sameSigner"));
    }

    @Test
    public void inspectApkAnswersBadArgsMissingAndUnreadable() throws Exception {
        assertEquals("bad_args", call(dart, UPDATE, "inspectApk", Map.of()).errorCode);
        assertEquals("bad_args", call(dart, UPDATE, "install", Map.of("path", "  ")).errorCode);
        assertEquals(Map.of("valid", false, "reason", "missing"),
                call(dart, UPDATE, "inspectApk", Map.of("path", "/no/such.apk")).value);
        assertEquals(Map.of("valid", false, "reason", "unreadable"),
                call(dart, UPDATE, "inspectApk", Map.of("path", new File("pom.xml").getAbsolutePath())).value);
    }

    @Test
    public void installCommitsASessionWhoseStatusReachesDart() throws Exception {
        int sessionId = (Integer) call(dart, UPDATE, "install", Map.of("path", apk())).value;
        PackageInstaller installer = activity.getPackageManager().getPackageInstaller();
        assertEquals(sessionId, installer.getMySessions().get(0).getSessionId());
        // Robolectric's installer answers the commit without a status extra: reported as a failure.
        assertEquals(PackageInstaller.STATUS_FAILURE, lastStatus().get("code"));
        assertEquals("failure", lastStatus().get("status"));
        assertEquals("The downloaded update is missing",
                call(dart, UPDATE, "install", Map.of("path", "/no/such.apk")).errorMessage);
    }

    @Test
    public void installStatusesFromTheSystemReachDart() throws Exception {
        systemStatus(activity, PackageInstaller.STATUS_SUCCESS, null);
        assertEquals("success", lastStatus().get("status"));
        systemStatus(activity, PackageInstaller.STATUS_FAILURE_ABORTED, "cancelled");
        assertEquals(Map.of("status", "failure", "code", 3, "message", "cancelled"), lastStatus());
        systemStatus(activity, PackageInstaller.STATUS_PENDING_USER_ACTION, null);
        assertEquals("pending_user_action", lastStatus().get("status"));
        assertEquals(PackageInstaller.ACTION_CONFIRM_INSTALL, shadowOf(activity).getNextStartedActivity().getAction());
        int before = toDart.size();
        activity.sendBroadcast(new Intent("another.action").setPackage(activity.getPackageName()));
        assertEquals(before, toDart.size());
    }

    @Test
    public void pendingActionWithoutConfirmationIntentIsAFailure() {
        activity.sendBroadcast(new Intent("com.valtenex.app.valtenex.APP_UPDATE_INSTALL_STATUS")
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Android did not show the install screen", lastStatus().get("message"));
    }

    @Test
    public void blockedConfirmationWaitsForConfirmPending() throws Exception {
        assertEquals(false, call(dart, UPDATE, "confirmPending", null).value);
        shadowOf(activity.getApplication()).checkActivities(true);
        systemStatus(activity, PackageInstaller.STATUS_PENDING_USER_ACTION, null);
        assertEquals("confirm_blocked", lastStatus().get("status"));
        shadowOf(activity.getApplication()).checkActivities(false);
        assertEquals(true, call(dart, UPDATE, "confirmPending", null).value);
        assertEquals(PackageInstaller.ACTION_CONFIRM_INSTALL, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(false, call(dart, UPDATE, "confirmPending", null).value);
    }

    @Test
    public void installPermissionIsAskedAndItsSettingsOpened() throws Exception {
        assertEquals(false, call(dart, UPDATE, "canInstall", null).value);
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals(true, call(dart, UPDATE, "canInstall", null).value);
        assertEquals(true, call(dart, UPDATE, "openInstallSettings", null).value);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.valtenex.app.valtenex", settings.getDataString());
    }

    @Test
    public void onDestroyDetachesTheInstaller() throws Exception {
        controller.pause().stop().destroy();
        assertNull(UpdateInstaller.INSTANCE.getCurrentActivity());
        assertTrue(call(dart, UPDATE, "canInstall", null).notImplemented);
        systemStatus(activity, PackageInstaller.STATUS_PENDING_USER_ACTION, null);
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
