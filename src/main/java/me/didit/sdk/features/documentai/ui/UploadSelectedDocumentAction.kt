/*
 * Starts an upload of the selected file for the active document. It reads the selection state
 * synchronously and runs the upload itself in the given coroutine scope.
 */
package me.didit.sdk.features.documentai.ui

import me.didit.sdk.features.documentai.DocumentAiUploadManager
import me.didit.sdk.models.session.DocumentAiDocument

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.wm4

internal class UploadSelectedDocumentAction(
    private val activeDocument: DocumentAiDocument?,
    private val scope: CoroutineScope,
    private val selectedDataDelegate: wm4<ByteArray?>,
    private val selectedMimeTypeDelegate: wm4<String?>,
    private val uploadManager: DocumentAiUploadManager,
) : () -> Unit {
    override fun invoke() {
        val data = getSelectedData(selectedDataDelegate)
        val mimeType = getSelectedMimeType(selectedMimeTypeDelegate)
        // A null activeDocument gives a null key, which the check below treats the same as a
        // missing file or MIME type.
        val documentKey = activeDocument?.documentKey
        // Upload only when a file is selected and a document is active.
        if (data == null || mimeType == null || documentKey == null) {
            return
        }

        // data, mimeType and documentKey are locals read before launch, so the coroutine uses the
        // values seen at invoke time. invoke returns without waiting for the upload.
        scope.launch {
            uploadManager.uploadDocument(documentKey, data, mimeType)
        }
    }
}
