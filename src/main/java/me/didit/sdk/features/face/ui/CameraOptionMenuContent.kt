/*
 * Builds the items of a camera selection menu during composition. The option list is read from
 * shared state, and each option becomes one menu item with a label lambda and a click handler.
 * Every handler receives the camera, recorder, detection and coordinator objects, along with the
 * same state objects this class holds.
 */
package me.didit.sdk.features.face.ui

import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.detection.FaceDetectionManager
import unnamed.ComposableLambdas
import unnamed.ComposeContext
import unnamed.ComposeTrace
import unnamed.IntValueState
import unnamed.MenuItems
import unnamed.MenuScope
import unnamed.ValueState

/**
 * Content of [PassiveFaceCaptureScreen]'s camera selection menu. It emits one menu
 * item per camera option, labelled by [CameraOptionItem]; selecting an option runs
 * [CameraOptionClick].
 */
internal class CameraOptionMenuContent(
    private val cameraOptionsState: ValueState<List<CameraOption>>,
    private val selectedCameraState: ValueState<CameraOption?>,
    private val showCameraMenuState: ValueState<Boolean>,
    private val cameraManager: CameraManager,
    private val videoRecorder: VideoSegmentRecorder,
    private val detectionManager: FaceDetectionManager,
    private val coordinator: FaceCoordinator,
    private val cameraRecoveryAttempts: IntValueState,
    private val isCapturingState: ValueState<Boolean>,
    private val showManualButtonState: ValueState<Boolean>
) : Function3<MenuScope, ComposeContext, Int, Unit> {
    /**
     * Runs on each composition of the menu; the `changed` bits from the caller decide whether the
     * body may be skipped.
     */
    override fun invoke(
        scope: MenuScope,
        composer: ComposeContext,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip: leave this group untouched
        if (changed and 0x51 == 0x10 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposeTrace.isTraceInProgress()) {
            // A trace event is started only while tracing is already active.
            ComposeTrace.traceEventStart(1700882301, changed, -1, "me.didit.sdk.features.face.ui.PassiveFaceCaptureScreen.<anonymous>.<anonymous>.<anonymous> (PassiveFaceCaptureScreen.kt:406)")
        }
        // The options are re-read on every run, and an empty list emits no items. Each item gets
        // new label and click objects bound to its own option.
        for (option in readCameraOptions(cameraOptionsState)) MenuItems.menuItem(ComposableLambdas.composableLambda(composer, -2056257804, true, CameraOptionItem(option, selectedCameraState)), CameraOptionClick(option, showCameraMenuState, cameraManager, videoRecorder, detectionManager, coordinator, selectedCameraState, cameraRecoveryAttempts, isCapturingState, showManualButtonState), null, null, null, false, null, null, null, composer, 6, 0x1fc)
        if (ComposeTrace.isTraceInProgress()) {
            // Closes the event opened above under the same check, so starts and ends stay paired.
            ComposeTrace.traceEventEnd()
        }
    }
}
