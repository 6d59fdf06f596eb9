package me.didit.sdk.features.face.ui

import unnamed.ValueState

/**
 * Writes the `isCapturing` capture-in-progress flag.
 *
 * Each invocation forwards the boolean to `writeIsCapturing`.
 */
internal class IsCapturingSetterB(
    private val isCapturingState: ValueState<Boolean>
) : Function1<Boolean, Unit> {
    /**
     * Lets callers set the flag through a plain (Boolean) -> Unit callback.
     */
    override fun invoke(
        value: Boolean,
    ) = writeIsCapturing(isCapturingState, value)
}
