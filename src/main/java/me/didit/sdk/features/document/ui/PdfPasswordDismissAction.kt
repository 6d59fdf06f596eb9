/*
 * Cancels the PDF password prompt by resetting each piece of state the prompt uses: the modal
 * flag, the pending PDF bytes and password, the API error flag and the typed text.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.runtime.MutableState

/** Invoke: hide modal, clear pending PDF data and password, clear error and field. */
internal class PdfPasswordDismissAction(
    private val showPdfPasswordModal: MutableState<Boolean>,
    private val pendingPdfData: MutableState<ByteArray?>,
    private val pendingPdfPassword: MutableState<String?>,
    private val isApiPasswordError: MutableState<Boolean>,
    private val passwordFieldValue: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        setShowPdfPasswordModal(showPdfPasswordModal, false)
        // With the pending bytes null, the non-error branch of PdfPasswordSubmitAction has nothing
        // to move into the selection.
        setPendingPdfData(pendingPdfData, null)
        setPendingPdfPassword(pendingPdfPassword, null)
        setIsApiPasswordError(isApiPasswordError, false)
        setPasswordFieldValue(passwordFieldValue, "")
    }
}
