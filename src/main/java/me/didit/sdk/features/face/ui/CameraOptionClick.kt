package me.didit.sdk.features.face.ui

import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.detection.FaceDetectionManager
import unnamed.IntValueState
import unnamed.ValueState

/** Click of one camera menu item: closes the menu, then switches the camera to [option]. */
internal class CameraOptionClick(
    private val option: CameraOption,
    private val showCameraMenuState: ValueState<Boolean>,
    private val cameraManager: CameraManager,
    private val videoRecorder: VideoSegmentRecorder,
    private val detectionManager: FaceDetectionManager,
    private val coordinator: FaceCoordinator,
    private val selectedCameraState: ValueState<CameraOption?>,
    private val cameraRecoveryAttempts: IntValueState,
    private val isCapturingState: ValueState<Boolean>,
    private val showManualButtonState: ValueState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        makeCameraSwitchAction(
            showCameraMenuState, cameraManager, videoRecorder, detectionManager, coordinator,
            selectedCameraState, cameraRecoveryAttempts, isCapturingState, showManualButtonState, option,
        )()
    }
}
