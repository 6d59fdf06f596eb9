/*
 * Builds the disposal result for a document capture effect, releasing the video recorder, the
 * detector and then the camera.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.runtime.DisposableEffectResult
import me.didit.sdk.core.ml.DocumentDetectionManager
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager

internal fun DocumentCaptureDisposable(
    videoRecorder: VideoSegmentRecorder,
    detectionManager: DocumentDetectionManager,
    cameraManager: CameraManager,
): DisposableEffectResult = object : DisposableEffectResult {
    // Compose calls this when the effect leaves composition or its keys change.
    override fun dispose() {
        videoRecorder.cleanup()
        detectionManager.cleanup()
        cameraManager.cleanup()
    }
}
