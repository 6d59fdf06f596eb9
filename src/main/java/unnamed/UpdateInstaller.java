/*
 * Connects a Flutter method channel to Android's package installer so the app can inspect and
 * install an update of itself. attach registers handleMethodCall on the app_update channel, which
 * checks arguments and either answers at once or hands slow work to runAsync. runAsync runs that
 * work on one background thread and replies on the main looper. State is shared through static
 * volatile fields: the attached activity, the channel, and a confirmation intent stored by
 * setPendingInstallIntent and used up by a single confirmPending call. Install progress goes back
 * to Dart through postInstallStatus, but only while a channel is attached.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.valtenex.app.valtenex.update.InstallResultReceiver;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class UpdateInstaller {
    public static final UpdateInstaller INSTANCE = new UpdateInstaller();

    /**
     * Volatile so a value written on one thread is seen when the main thread handles a channel
     * call.
     */
    public static volatile Intent pendingIntent;
    public static volatile Activity activity;
    public static volatile MethodChannel channel;

    /**
     * Flutter results and invokeMethod must run on the main thread, so all replies and status
     * events are posted through this handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread runs jobs in submission order, so an inspect and an install never run at
     * the same time.
     */
    public static final ExecutorService bgExecutor = Executors.newSingleThreadExecutor();

    public final void attach(Activity act, BinaryMessenger messenger) {
        activity = act;
        MethodChannel created = new MethodChannel(messenger, "valtenex/app_update");
        channel = created;
        // The handler captures act, so later calls on this channel use this activity even if the
        // activity field is replaced.
        created.setMethodCallHandler((call, result) ->
                handleMethodCall(act, call, result));
    }

    public final void detachActivity(Activity act) {
        // Only the activity that attached can clear the state, so a late detach from an older
        // activity leaves a newer channel working.
        if (activity == act) {
            activity = null;
            MethodChannel current = channel;
            // Removing the handler stops further calls from reaching handleMethodCall once the
            // activity is gone.
            if (current != null) current.setMethodCallHandler(null);
            channel = null;
        }
    }

    public final void setPendingInstallIntent(Intent intent) {
        pendingIntent = intent;
    }

    public final Activity getCurrentActivity() {
        return activity;
    }

    /** Starts a copy of the given intent, adding NEW_TASK when the context is not an activity. */
    public final boolean startInstallIntent(Context context, Intent intent) {
        try {
            // Works on a copy so adding the flag never changes the caller's intent, such as the
            // stored pending one.
            Intent launch = new Intent(intent);
            if (!(context instanceof Activity)) {
                // Starting an activity from a context that is not an activity needs NEW_TASK.
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(launch);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public static void handleMethodCall(
            Activity act, MethodCall call, MethodChannel.Result result) {
        // Background jobs get the application context, not the activity itself.
        Context context = act.getApplicationContext();
        String method = call.method;
        if (method == null) {
            result.notImplemented();
            return;
        }
        switch (method) {
            case "inspectApk": {
                String path = call.argument("path");
                // Null, empty or whitespace-only paths are rejected with bad_args before any work
                // is queued.
                if (path == null || StringsKt.isBlank(path)) {
                    result.error("bad_args", "path missing", null);
                    return;
                }
                // The result is answered later by runAsync, so this returns without blocking the
                // main thread.
                INSTANCE.runAsync(result, () -> INSTANCE.inspectApkInfo(context, path));
                return;
            }
            case "install": {
                String path = call.argument("path");
                if (path == null || StringsKt.isBlank(path)) {
                    result.error("bad_args", "path missing", null);
                    return;
                }
                INSTANCE.runAsync(result, () -> INSTANCE.installApkFile(context, path));
                return;
            }
            case "canInstall":
                result.success(INSTANCE.canRequestPackageInstalls2(context));
                return;
            case "confirmPending": {
                Intent pending = pendingIntent;
                if (pending == null) {
                    result.success(false);
                    return;
                }
                // Cleared before starting, so the intent is used once; a second confirmPending
                // returns false even if this start failed.
                pendingIntent = null;
                result.success(INSTANCE.startInstallIntent(act, pending));
                return;
            }
            case "openInstallSettings":
                result.success(INSTANCE.openInstallSettings(act));
                return;
            default:
                result.notImplemented();
                return;
        }
    }

    /**
     * Runs block on the background thread and replies on the main thread; a thrown exception
     * becomes an update_failed error instead of escaping the executor.
     */
    public final void runAsync(MethodChannel.Result result, Function0<Object> block) {
        bgExecutor.execute(() -> {
            Object value;
            try {
                // A success and a caught throwable are both passed through Outcome.of, and
                // replyResult separates them again with Outcome.exceptionOrNull.
                value = Outcome.of(block.invoke());
            } catch (Throwable t) {
                value = Outcome.of(Failures.create(t));
            }
            // The lambda below can only capture an effectively final variable, so the value is
            // copied here.
            Object finalValue = value;
            mainHandler.post(() -> replyResult(finalValue, result));
        });
    }

    public static void replyResult(Object value, MethodChannel.Result result) {
        Throwable failure = Outcome.exceptionOrNull(value);
        if (failure == null) {
            result.success(value);
        } else {
            String message = failure.getMessage();
            // A throwable with no message falls back to its class name, e.g. a bare
            // NullPointerException is reported as "NullPointerException".
            result.error("update_failed", message == null
                    ? failure.getClass().getSimpleName() : message, null);
        }
    }

    public final Map<String, Object> inspectApkInfo(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        File file = new File(path);
        // A missing path or a directory returns valid false with reason "missing"; a file the
        // package manager cannot parse returns reason "unreadable".
        if (!file.isFile()) {
            return MapUtil.mapOf(Pairs.of("valid", false), Pairs.of("reason", "missing"));
        }
        PackageInfo apkInfo = getArchivePackageInfo(pm, path);
        if (apkInfo == null) {
            return MapUtil.mapOf(Pairs.of("valid", false), Pairs.of("reason", "unreadable"));
        }

        String currentPackage = context.getPackageName();
        // Looks up this app's own installed package, so the map compares the APK with what is
        // running now.
        PackageInfo installedInfo = getInstalledPackageInfo(pm, currentPackage);

        // sameSigner can be null, which means the signers could not be compared.
        return MapUtil.mapOf(
                Pairs.of("valid", true),
                Pairs.of("packageName", apkInfo.packageName),
                Pairs.of("versionCode", VersionUtil.versionCode(apkInfo)),
                Pairs.of("versionName", apkInfo.versionName),
                Pairs.of("installedVersionCode", VersionUtil.versionCode(installedInfo)),
                Pairs.of("sameSigner", haveSameSigner(apkInfo, installedInfo)));
    }

    /** Returns whether both packages share a signer, or null when either has no signatures. */
    public final Boolean haveSameSigner(PackageInfo apkInfo, PackageInfo installedInfo) {
        Set<String> apkHashes = getSignatureHashes(apkInfo);
        Set<String> installedHashes = getSignatureHashes(installedInfo);
        // Returns null when either side has no signatures; it returns false only when both have
        // hashes and none are shared.
        if (!apkHashes.isEmpty() && !installedHashes.isEmpty()) {
            // One shared hash is enough, e.g. an APK whose certificate history includes the
            // installed app's certificate.
            return !((Collection<?>) CollectionsKt.intersect(apkHashes, installedHashes)).isEmpty();
        }
        return null;
    }

    public final Set<String> getSignatureHashes(PackageInfo packageInfo) {
        try {
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo == null) return SetsKt.emptySet();
                // With several signers the current content signers are used; with one signer the
                // certificate history is used, which also lists earlier rotated certificates.
                signatures = signingInfo.hasMultipleSigners()
                        ? signingInfo.getApkContentsSigners()
                        : signingInfo.getSigningCertificateHistory();
            } else {
                // Before API 28 only the older signatures field is available, filled by
                // GET_SIGNATURES.
                signatures = packageInfo.signatures;
            }
            List<Signature> sigs = signatures == null
                    ? CollectionsKt.emptyList() : ArraysKt.toList(signatures);
            // Each certificate is hashed with SHA-256 and written as hex, so sets from either API
            // path can be compared directly.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            List<String> hashes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sigs, 10));
            for (Signature signature : sigs) {
                // digest() resets the MessageDigest, so one instance serves every signature in the
                // loop.
                byte[] hash = digest.digest(signature.toByteArray());
                // No separator, prefix, postfix or limit, so a 32-byte hash becomes one
                // 64-character lowercase hex string.
                hashes.add(ArraysKt.joinToString(hash, "", "", "", -1,
                        "...", (Function1<Byte, CharSequence>) b -> toHex(b)));
            }
            // Turning the list into a set drops repeated certificates.
            return CollectionsKt.toSet(hashes);
        } catch (Throwable throwable) {
            // Rethrows checked exceptions such as NoSuchAlgorithmException without declaring them.
            throw sneakyThrow(throwable);
        }
    }

    public static CharSequence toHex(byte value) {
        // Formatter adds 256 to a negative byte for %x, so -1 gives "ff" and 10 gives "0a".
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
    }

    /**
     * Returns the session id once the APK is committed; the install's result arrives later as a
     * broadcast to InstallResultReceiver.
     */
    public final int installApkFile(Context context, String path) {
        try {
            File apkFile = new File(path);
            if (!apkFile.isFile()) {
                throw new IllegalStateException("The downloaded update is missing");
            }
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            int sdk = Build.VERSION.SDK_INT;
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                    PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            // Ties the session to this app's package name, so an APK for any other package fails
            // to install.
            params.setAppPackageName(context.getPackageName());
            params.setSize(apkFile.length());
            if (sdk >= 26) params.setInstallReason(
                    PackageManager.INSTALL_REASON_USER);
            // From API 31 this asks to update without a user prompt where the platform permits it.
            if (sdk >= 31) params.setRequireUserAction(
                    PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);

            // Abandon any sessions this app still has open.
            for (PackageInstaller.SessionInfo stale : installer.getMySessions()) {
                try {
                    // Errors are ignored so one stale session that cannot be abandoned does not
                    // stop the new install.
                    installer.abandonSession(stale.getSessionId());
                } catch (Throwable ignored) {
                }
            }
            // Created only after the cleanup loop, so the new session is not abandoned along with
            // the old ones.
            int sessionId = installer.createSession(params);
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                // Writes a single entry starting at offset 0 with the file's full length declared
                // up front.
                try (OutputStream out = session.openWrite("update.apk", 0, apkFile.length())) {
                    try (FileInputStream in = new FileInputStream(apkFile)) {
                        ByteStreamsKt.copyTo(in, out, 65536);
                    }
                    // fsync flushes the written bytes to disk before the stream closes and the
                    // session is committed.
                    session.fsync(out);
                }
                // The explicit receiver class and package keep the status broadcast inside this
                // app.
                Intent callback = new Intent(context, InstallResultReceiver.class)
                        .setAction("com.valtenex.app.valtenex.APP_UPDATE_INSTALL_STATUS")
                        .setPackage(context.getPackageName());

                // MUTABLE from API 31 on.
                int mutability = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_MUTABLE : 0;
                // Using sessionId as the request code gives each session its own PendingIntent;
                // FLAG_UPDATE_CURRENT refreshes one that already exists for the same id.
                PendingIntent status = PendingIntent.getBroadcast(context, sessionId,
                        callback, mutability | PendingIntent.FLAG_UPDATE_CURRENT);
                // commit returns at once; success, failure or a needed confirmation is reported
                // through the broadcast.
                session.commit(status.getIntentSender());
            } catch (Exception exception) {
                try {
                    // Any failure after the session is created abandons it, then the exception is
                    // rethrown so runAsync reports update_failed.
                    installer.abandonSession(sessionId);
                } catch (Throwable ignored) {
                }
                throw exception;
            }
            return sessionId;
        } catch (Throwable throwable) {
            // Rethrows checked exceptions such as IOException from the stream copy without
            // declaring them.
            throw sneakyThrow(throwable);
        }
    }

    public final boolean canRequestPackageInstalls2(Context context) {
        // Below API 26 there is no per-app install permission, so true is returned without asking
        // the package manager.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.getPackageManager().canRequestPackageInstalls();
    }

    public final boolean openInstallSettings(Activity act) {
        // The per-app unknown-sources screen exists only from API 26, so older systems get false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;
        try {
            act.startActivity(new Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + act.getPackageName())));
            return true;
        } catch (ActivityNotFoundException ignored) {
            try {
                // If no activity handles the per-app screen, the general security settings are
                // tried; false is returned only when both fail.
                act.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                return true;
            } catch (Exception ignored2) {
                return false;
            }
        }
    }

    public static /*synthetic*/void postInstallStatus$default(
            UpdateInstaller $this, String status, Integer messageCode,
            String message, int $i, Object obj) {
        // Bit 2 of $i drops messageCode and bit 4 drops message, e.g. $i = 6 sends only the
        // status.
        if (($i & 2) != 0) messageCode = null;
        if (($i & 4) != 0) message = null;

        $this.postInstallStatus(status, messageCode, message);
    }

    public final void postInstallStatus(
            String status, Integer messageCode, String message) {
        // May be called from a non-main thread, so the send is posted to the main looper.
        mainHandler.post(() -> sendInstallStatus(status, messageCode, message));
    }

    public static void sendInstallStatus(
            String status, Integer messageCode, String message) {
        MethodChannel current = channel;
        // With no channel attached the status is dropped, not queued, so Dart only sees events
        // sent while it is listening.
        if (current == null) return;
        current.invokeMethod("installStatus", MapUtil.mapOf(
                Pairs.of("status", status),
                Pairs.of("code", messageCode),
                Pairs.of("message", message)));
    }

    public final PackageInfo getArchivePackageInfo(PackageManager pm, String path) {
        // API 33 and later use the PackageInfoFlags overload; earlier versions use the int flags
        // form.
        PackageInfo packageInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? pm.getPackageArchiveInfo(path, PackageManager.PackageInfoFlags.of(getPackageInfoFlags()))
                : pm.getPackageArchiveInfo(path, getPackageInfoFlags());
        if (packageInfo != null && packageInfo.applicationInfo != null) {
            // Points the application info at the archive file so resources loaded through it are
            // read from that APK.
            packageInfo.applicationInfo.sourceDir = path;
            packageInfo.applicationInfo.publicSourceDir = path;
        }
        return packageInfo;
    }

    public final int getPackageInfoFlags() {
        // Chooses the flag that fills signingInfo from API 28 or signatures before it, matching
        // the fields getSignatureHashes reads.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? PackageManager.GET_SIGNING_CERTIFICATES
                : PackageManager.GET_SIGNATURES;
    }

    public final PackageInfo getInstalledPackageInfo(PackageManager pm, String packageName) {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(getPackageInfoFlags()))
                    : pm.getPackageInfo(packageName, getPackageInfoFlags());
        } catch (Throwable throwable) {
            // A NameNotFoundException is rethrown unchecked rather than returned as null.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime; declaring a RuntimeException return lets
        // callers write throw sneakyThrow(t) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
