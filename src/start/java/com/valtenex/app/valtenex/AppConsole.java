package com.valtenex.app.valtenex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: MainActivity under Robolectric on the Flutter host stand-in, with this console as
 * the Dart side. One call a line, {@code <channel> <method> [JSON arguments]}, e.g.
 * {@code valtenex/app_update inspectApk {"path":"/tmp/update.apk"}}; it prints each answer and each
 * call the app sends to Dart. {@code system <status> [message]} broadcasts an install status as the
 * system does (-1 pending user action, with a confirmation intent; 0 success; others failure), and
 * {@code quit} ends.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {
    public static void main(String[] args) {
        boolean ok = new JUnitCore().run(AppConsole.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        dart.setDartListener((channel, call) ->
                System.out.println("<- " + channel + " " + call.method + " " + call.arguments));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("MainActivity started; one call a line, or quit");
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words.length < 2) continue;
            if (words[0].equals("system")) {
                systemStatus(activity, Integer.parseInt(words[1]), words.length > 2 ? words[2] : null);
            } else {
                Object arguments = words.length > 2 ? new JSONObject(words[2]) : null;
                System.out.println("-> " + call(dart, words[0], words[1], arguments));
            }
        }
    }

    /** Sends a call from Dart and waits, running the main looper, until the platform answers. */
    public static DartReply call(DartExecutor dart, String channel, String method, Object arguments)
            throws InterruptedException {
        DartReply reply = new DartReply();
        dart.dispatch(channel, new MethodCall(method, arguments), reply);
        for (int i = 0; i < 1000 && !reply.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** The broadcast with which the system answers an install session. */
    public static void systemStatus(MainActivity activity, int status, String message) {
        Intent intent = new Intent("com.valtenex.app.valtenex.APP_UPDATE_INSTALL_STATUS")
                .setPackage(activity.getPackageName())
                .putExtra(PackageInstaller.EXTRA_STATUS, status)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, message);
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            intent.putExtra(Intent.EXTRA_INTENT, new Intent(PackageInstaller.ACTION_CONFIRM_INSTALL));
        }
        activity.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
