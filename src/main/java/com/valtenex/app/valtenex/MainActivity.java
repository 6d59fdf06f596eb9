package com.valtenex.app.valtenex;

import android.os.Bundle;
import android.view.WindowManager;

import com.ryanheise.audioservice.AudioServiceActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import unnamed.UpdateInstaller;
import unnamed.k98;

/**
 * Exposes a secure-screen toggle to Flutter over a method channel and connects the update
 * installer to the Flutter engine and activity lifecycle.
 */
public final class MainActivity extends AudioServiceActivity {
    private static final String SECURE_SCREEN_CHANNEL = "valtenex/secure_screen";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                SECURE_SCREEN_CHANNEL
        ).setMethodCallHandler((call, result) -> {
            String method = call.method;
            if (method == null) {
                result.notImplemented();
                return;
            }

            switch (method) {
                case "enable":
                    // Window flags are changed on the UI thread, so the channel call may return
                    // true before the flag is actually applied.
                    runOnUiThread(() -> enableSecureScreen(this));
                    result.success(true);
                    break;
                case "disable":
                    runOnUiThread(() -> disableSecureScreen(this));
                    result.success(true);
                    break;
                case "isCaptured":
                    // Capture detection is not implemented here, so this always reports false.
                    result.success(false);
                    break;
                default:
                    result.notImplemented();
                    break;
            }
        });
        UpdateInstaller.INSTANCE.attach(this, flutterEngine.getDartExecutor().getBinaryMessenger());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k98.b(getWindow(), false);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so the installer stops using this activity before it is
        // torn down.
        UpdateInstaller.INSTANCE.detachActivity(this);
        super.onDestroy();
    }

    public static final void enableSecureScreen(MainActivity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static final void disableSecureScreen(MainActivity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
