package me.didit.sdk.features.face.ui

import me.didit.sdk.features.document.camera.CameraOption
import unnamed.IntValueState
import unnamed.ValueState

/** The camera restart signal's current count (the preview restarts when it changes). */
internal fun readCameraRestartSignal(cameraRestartSignal: IntValueState): Int = cameraRestartSignal.intValue

/** Sets the camera restart signal to [value]. */
internal fun writeCameraRestartSignal(cameraRestartSignal: IntValueState, value: Int) {
    cameraRestartSignal.intValue = value
}

/** Sets the capture-in-progress flag. */
internal fun writeIsCapturing(isCapturingState: ValueState<Boolean>, value: Boolean) {
    isCapturingState.value = value
}

/** Sets whether the manual capture button shows. */
internal fun writeShowManualButton(showManualButtonState: ValueState<Boolean>, value: Boolean) {
    showManualButtonState.value = value
}

/** The camera options the menu lists, in order. */
internal fun readCameraOptions(cameraOptionsState: ValueState<List<CameraOption>>): List<CameraOption> = cameraOptionsState.value
