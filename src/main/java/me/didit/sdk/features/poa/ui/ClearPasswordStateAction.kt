/*
 * Resets all PDF password dialog state in one call, so hiding the dialog also drops the pending
 * bytes, pending password, server-error flag and typed text.
 */
package me.didit.sdk.features.poa.ui

import androidx.compose.runtime.MutableState

/** Dismisses the PDF password dialog and resets its state. */
private class ClearPasswordStateAction(
    val showPdfPasswordModal: MutableState<Boolean>,
    val pendingPdfData: MutableState<ByteArray?>,
    val pendingPdfPassword: MutableState<String?>,
    val isApiPasswordError: MutableState<Boolean>,
    val passwordFieldValue: MutableState<String>
) : () -> Unit {
    override operator fun invoke() {
        showPdfPasswordModal.value = false
        pendingPdfData.value = null
        pendingPdfPassword.value = null
        isApiPasswordError.value = false
        // Emptying the field means the next password entry starts from an empty string.
        passwordFieldValue.value = ""
    }
}
