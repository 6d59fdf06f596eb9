/*
 * Handles submission of the PDF password dialog along one of two paths, chosen by
 * isApiPasswordError. A server-side password rejection starts a retry of the upload with the new
 * password. A protected PDF detected locally is moved from the pending slot into the selected
 * document, and its password is kept for the later upload. Both paths close the dialog and clear
 * the typed text.
 */
package me.didit.sdk.features.poa.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.poa.PoaUploadManager

/** Applies the password entered in the PDF password dialog. */
private class PasswordSubmitAction(
    val scope: CoroutineScope,
    val passwordFieldValue: MutableState<String>,
    val isApiPasswordError: MutableState<Boolean>,
    val showPdfPasswordModal: MutableState<Boolean>,
    val uploadManager: PoaUploadManager,
    val pendingPdfData: MutableState<ByteArray?>,
    val selectedImage: MutableState<Bitmap?>,
    val selectedImageData: MutableState<ByteArray?>,
    val selectedMimeType: MutableState<String?>,
    val selectedFileType: MutableState<FileTypeCategory>,
    val pendingPdfPassword: MutableState<String?>
) : () -> Unit {
    override operator fun invoke() {
        val password = passwordFieldValue.value
        // An empty field does nothing: the dialog stays open and no state changes.
        if (password.isNotEmpty()) {
            if (isApiPasswordError.value) {
                // The server rejected the password: retry the upload with the newly entered one.
                isApiPasswordError.value = false
                showPdfPasswordModal.value = false
                passwordFieldValue.value = ""
                // The password was read into a local before the field was cleared, so the
                // coroutine retries with the entered text.
                scope.launch { uploadManager.retryWithPassword(password) }
            } else {
                // Protected PDF picked locally: restore it as the selection and keep the password for the upload.
                showPdfPasswordModal.value = false
                val pdfBytes = pendingPdfData.value
                // With no pending bytes the dialog still closes, but the selection is left as it
                // was.
                if (pdfBytes != null) {
                    selectedImage.value = null
                    selectedImageData.value = pdfBytes
                    selectedMimeType.value = "application/pdf"
                    selectedFileType.value = FileTypeCategory.PDF
                    pendingPdfPassword.value = password
                    pendingPdfData.value = null
                }
                passwordFieldValue.value = ""
            }
        }
    }
}
