package me.didit.sdk.features.face.ui

import unnamed.ValueState

/**
 * Writes the `showManualButton` visibility flag.
 *
 * Each invocation forwards the boolean to `writeShowManualButton`.
 */
internal class ManualButtonSetterC(
    private val showManualButtonState: ValueState<Boolean>
) : Function1<Boolean, Unit> {
    /**
     * Adapts the state write to a (Boolean) -> Unit callback, as CameraRestartAction takes.
     */
    override fun invoke(
        value: Boolean,
    ) = writeShowManualButton(showManualButtonState, value)
}
