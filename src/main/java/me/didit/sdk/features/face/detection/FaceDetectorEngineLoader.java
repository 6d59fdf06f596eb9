package me.didit.sdk.features.face.detection;

import me.didit.sdk.core.utils.SdkLogger;

/**
 * Instantiates the MediaPipe-backed live face detector (which lives in
 * {@code didit-sdk-autodetection}) only when that module is on the classpath.
 *
 * Returns null when the autodetection module isn't bundled, leaving manual capture only.
 * The class is loaded by name through reflection.
 */
public final class FaceDetectorEngineLoader {

    public static final FaceDetectorEngineLoader INSTANCE = new FaceDetectorEngineLoader();

    private static final String IMPL_CLASS = "me.didit.sdk.autodetection.ml.MediaPipeFaceDetector";

    private FaceDetectorEngineLoader() {}

    /** Returns a live [me.didit.sdk.features.face.detection.FaceDetectorEngine] backed by
     *  MediaPipe, or null if the autodetection module isn't bundled or can't be loaded. */
    public FaceDetectorEngine create() {
        try {
            // Loaded by name so this module needs no compile-time link to the autodetection
            // module; a missing class means the module isn't bundled.
            Class<?> cls = Class.forName(IMPL_CLASS);
            // Needs a no-argument constructor reachable from here; otherwise the Throwable branch
            // below returns null.
            Object instance = cls.getDeclaredConstructor().newInstance();
            return (FaceDetectorEngine) instance;
        } catch (ClassNotFoundException notBundled) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                android.util.Log.i("DiditSDK",
                    "[FaceDetectorEngineLoader] MediaPipe auto-detection not bundled; manual capture only. "
                        + "Add 'me.didit:didit-sdk-autodetection' to enable.");
            }
            return null;
        } catch (Throwable t) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                android.util.Log.e("DiditSDK",
                    "[FaceDetectorEngineLoader] Failed to load MediaPipe face detector: " + t.getMessage());
            }
            return null;
        }
    }
}
