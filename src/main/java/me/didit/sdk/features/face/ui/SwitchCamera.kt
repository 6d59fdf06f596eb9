package me.didit.sdk.features.face.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.detection.FaceDetectionManager

/**
 * Switches the face camera to [option] through the screen's states, as the screen's own switch does:
 * the current camera again does nothing; otherwise the session, recorder, detector and captured data
 * are released, the recovery count and capture flags reset, and the new selection rebuilds the manager.
 */
internal fun switchCamera(
    cameraManager: CameraManager,
    videoRecorder: VideoSegmentRecorder,
    detectionManager: FaceDetectionManager,
    coordinator: FaceCoordinator,
    selectedCameraState: MutableState<CameraOption?>,
    cameraRecoveryAttemptsState: MutableIntState,
    isCapturingState: MutableState<Boolean>,
    showManualButtonState: MutableState<Boolean>,
    option: CameraOption,
) {
    if (selectedCameraState.value?.id == option.id) return
    cameraManager.stopSession()
    videoRecorder.cleanup()
    detectionManager.cleanup()
    coordinator.clearCapturedData()
    cameraRecoveryAttemptsState.intValue = 0
    isCapturingState.value = false
    showManualButtonState.value = false
    selectedCameraState.value = option
}
