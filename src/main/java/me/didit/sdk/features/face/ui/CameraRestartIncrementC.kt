package me.didit.sdk.features.face.ui

import unnamed.IntValueState

/**
 * Increments the `cameraRestartSignal`.
 *
 * Each invocation reads the current signal and writes it back incremented.
 */
internal class CameraRestartIncrementC(
    private val cameraRestartSignal: IntValueState
) : Function0<Unit> {
    override fun invoke() {
        val current: Int = readCameraRestartSignal(cameraRestartSignal)
        // Example: a signal of 3 becomes 4; at Int.MAX_VALUE it wraps to Int.MIN_VALUE.
        writeCameraRestartSignal(cameraRestartSignal, current + 1)
    }
}
