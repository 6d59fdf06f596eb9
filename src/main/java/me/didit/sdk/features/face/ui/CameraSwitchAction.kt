/*
 * Builds the click action for one camera option, which closes the camera menu and then switches to
 * that option through switchCamera. It passes along the camera, recorder, detection and
 * coordinator objects and the Compose states that track the selection, recovery attempts, capture
 * progress and manual-button visibility.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.detection.FaceDetectionManager

@Suppress("NOTHING_TO_INLINE", "LocalVariableName", "UnusedReceiverParameter")
internal inline fun makeCameraSwitchAction(
    showCameraMenuState: MutableState<Boolean>,
    cameraManager: CameraManager,
    videoRecorder: VideoSegmentRecorder,
    detectionManager: FaceDetectionManager,
    coordinator: FaceCoordinator,
    selectedCameraState: MutableState<CameraOption?>,
    cameraRecoveryAttemptsState: MutableIntState,
    isCapturingState: MutableState<Boolean>,
    showManualButtonState: MutableState<Boolean>,
    option: CameraOption,
): () -> Unit {
    return {
        // The menu is hidden before the switch starts, so it is already closed even if
        // switchCamera throws.
        showCameraMenuState.value = false
        switchCamera(
            cameraManager = cameraManager,
            videoRecorder = videoRecorder,
            detectionManager = detectionManager,
            coordinator = coordinator,
            selectedCameraState = selectedCameraState,
            cameraRecoveryAttemptsState = cameraRecoveryAttemptsState,
            isCapturingState = isCapturingState,
            showManualButtonState = showManualButtonState,
            option = option,
        )
    }
}
