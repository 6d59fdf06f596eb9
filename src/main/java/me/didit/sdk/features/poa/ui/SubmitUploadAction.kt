/*
 * Starts an upload of the selected document bytes. It first copies the screen's country and
 * document type into the upload manager, then consumes any pending PDF password.
 */
package me.didit.sdk.features.poa.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.features.poa.PoaUploadManager
import me.didit.sdk.models.session.POADocumentType

/** Uploads the selected document with any pending PDF password. */
private class SubmitUploadAction(
    val uploadManager: PoaUploadManager,
    val scope: CoroutineScope,
    val selectedImageData: MutableState<ByteArray?>,
    val selectedMimeType: MutableState<String?>,
    val selectedCountryCode: State<String>,
    val selectedDocumentType: State<POADocumentType>,
    val pendingPdfPassword: MutableState<String?>
) : () -> Unit {
    override operator fun invoke() {
        val imageData = selectedImageData.value
        val mimeType = selectedMimeType.value
        // Without both bytes and a MIME type, nothing is uploaded and the pending password is
        // kept.
        if (imageData != null && mimeType != null) {
            // Ensure the upload manager has the latest state
            uploadManager.selectedCountryCode = selectedCountryCode.value
            uploadManager.selectedDocumentType = selectedDocumentType.value
            val password = pendingPdfPassword.value
            // The password is cleared before the coroutine starts, so a second tap uploads without
            // it, while the local copy still reaches this upload.
            pendingPdfPassword.value = null
            scope.launch {
                uploadManager.uploadDocument(imageData, mimeType, password)
            }
        }
    }
}
