package me.didit.sdk.features.face.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.detection.FaceDetectionManager

/**
 * Callback used by `restartCameraAndDetection`.
 *
 * Launches a coroutine on [scope] that runs an automatic capture through
 * [capturePhoto] (first flag `true`, second flag `false`). The captured Bitmap
 * and segment file paths are uploaded through [FaceCoordinator.uploadManager]
 * by [capturePhoto].
 */
internal class CameraRestartAction(
    private val scope: CoroutineScope,
    private val setIsCapturing: (Boolean) -> Unit,
    private val setShowManualButton: (Boolean) -> Unit,
    private val cameraManager: CameraManager,
    private val videoRecorder: VideoSegmentRecorder,
    private val detectionManager: FaceDetectionManager,
    private val coordinator: FaceCoordinator,
    private val context: Context,
    private val restartCamera: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The same scope is launch target and capturePhoto argument, so coroutines capturePhoto
        // launches on it are cancelled with it.
        val launchScope = scope
        // invoke returns at once; the capture runs later inside this coroutine.
        launchScope.launch {
            // Flags are positional: true selects the automatic capture, then false; swapping them
            // changes the capture.
            capturePhoto(
                true,
                false,
                setIsCapturing,
                setShowManualButton,
                cameraManager,
                videoRecorder,
                detectionManager,
                coordinator,
                launchScope,
                context,
                restartCamera
            )
        }
    }
}
