/*
 * Builds the object that a Compose disposable effect returns, so that when the effect is disposed
 * the camera session is stopped and then the video recorder and face detection manager are cleaned
 * up.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.runtime.DisposableEffectResult
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.face.detection.FaceDetectionManager

@Suppress("NOTHING_TO_INLINE", "UnusedReceiverParameter")
internal inline fun makeCameraDisposable(
    cameraManager: CameraManager,
    videoRecorder: VideoSegmentRecorder,
    detectionManager: FaceDetectionManager,
): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {
        cameraManager.stopSession()
        videoRecorder.cleanup()
        detectionManager.cleanup()
    }
}
