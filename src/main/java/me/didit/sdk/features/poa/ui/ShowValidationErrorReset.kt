package me.didit.sdk.features.poa.ui

import androidx.compose.runtime.MutableState

/**
 * No-arg callback that resets [showValidationError] to false, clearing any previous inline error.
 */
internal class ShowValidationErrorReset(private val showValidationError: MutableState<Boolean>) : () -> Unit {
    /**
     * Runs as a plain function, so any caller can only set the flag to false.
     */
    override fun invoke() {
        showValidationError.value = false
    }
}
