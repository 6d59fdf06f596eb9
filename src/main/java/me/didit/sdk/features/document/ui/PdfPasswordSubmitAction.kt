/*
 * Handles a submit from the PDF password dialog in one of two modes, chosen by the API error flag.
 * When the flag is set, the typed password goes to the upload manager's retryWithPassword in a
 * coroutine. Otherwise the pending PDF bytes become the current selection, and the password is
 * stored for UploadDocumentAction to send.
 */
package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.document.upload.DocumentUploadManager

/** Invoke: get password → if API error: clear error, hide modal, clear field, retry; else hide modal, move pending PDF to image vars, clear pending. */
internal class PdfPasswordSubmitAction(
    private val scope: CoroutineScope,
    private val passwordFieldValue: MutableState<String>,
    private val isApiPasswordError: MutableState<Boolean>,
    private val showPdfPasswordModal: MutableState<Boolean>,
    private val uploadManager: DocumentUploadManager,
    private val pendingPdfData: MutableState<ByteArray?>,
    private val selectedImage: MutableState<Bitmap?>,
    private val selectedImageData: MutableState<ByteArray?>,
    private val selectedMimeType: MutableState<String?>,
    private val selectedFileType: MutableState<FileTypeCategory>,
    private val pendingPdfPassword: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val password = getPasswordFieldValue(passwordFieldValue)
        // An empty field does nothing: the modal stays open and no state changes.
        if (password.isNotEmpty()) {
            if (getIsApiPasswordError(isApiPasswordError)) {
                setIsApiPasswordError(isApiPasswordError, false)
                setShowPdfPasswordModal(showPdfPasswordModal, false)
                setPasswordFieldValue(passwordFieldValue, "")
                // The password was copied into a local before the field was cleared, so the
                // coroutine still sends the typed text.
                scope.launch { uploadManager.retryWithPassword(password) }
            } else {
                setShowPdfPasswordModal(showPdfPasswordModal, false)
                // If no PDF bytes are pending, only the modal and the field are reset, and the
                // existing selection stays as it was.
                getPendingPdfData(pendingPdfData)?.let {
                    setSelectedImage(selectedImage, null)
                    setSelectedImageData(selectedImageData, it)
                    setSelectedMimeType(selectedMimeType, "application/pdf")
                    setSelectedFileType(selectedFileType, FileTypeCategory.PDF)
                    // UploadDocumentAction reads and clears this value when it starts the upload.
                    setPendingPdfPassword(pendingPdfPassword, password)
                    setPendingPdfData(pendingPdfData, null)
                }
                setPasswordFieldValue(passwordFieldValue, "")
            }
        }
    }
}
