/*
 * Same body as ClearSelectionAction, kept as a separate type for the dismiss path. Each invoke
 * hands the upload manager and the caller's selection and password states to the shared
 * clearSelection helper, with no extra steps.
 */
package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.document.upload.DocumentUploadManager

/** Invoke: clear the current selection. */
internal class ClearSelectionOnDismissAction(
    private val uploadManager: DocumentUploadManager,
    private val selectedImage: MutableState<Bitmap?>,
    private val selectedImageData: MutableState<ByteArray?>,
    private val selectedMimeType: MutableState<String?>,
    private val selectedFileType: MutableState<FileTypeCategory>,
    private val pendingPdfPassword: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // State holders go through unchanged, so writes inside the helper reach the caller's UI
        // state directly.
        clearSelection(
            uploadManager,
            selectedImage,
            selectedImageData,
            selectedMimeType,
            selectedFileType,
            pendingPdfPassword,
        )
    }
}
