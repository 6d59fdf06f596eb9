package me.didit.sdk.core.ml

import android.util.Log
import me.didit.sdk.core.utils.SdkLogger

/**
 * Instantiates the MediaPipe-backed document detector only when its class is on the classpath (it is
 * loaded by name); null leaves manual capture only.
 */
object DocumentDetectorEngineLoader {
    private const val IMPL_CLASS = "me.didit.sdk.autodetection.ml.MediaPipeDocumentDetector"

    /** The detector, or null when it is not bundled or cannot be made. */
    fun create(): DocumentDetectorEngine? = try {
        Class.forName(IMPL_CLASS).getDeclaredConstructor().newInstance() as DocumentDetectorEngine
    } catch (e: ClassNotFoundException) {
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[DocumentDetectorEngineLoader] MediaPipe auto-detection not bundled; manual capture only.")
        null
    } catch (t: Throwable) {
        if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentDetectorEngineLoader] Failed to load MediaPipe document detector: ${t.message}")
        null
    }
}
