/*
 * Clears the upload manager's rejection and then the current file selection when called as a
 * no-argument function.
 */
package me.didit.sdk.features.documentai.ui

import android.graphics.Bitmap

import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.documentai.DocumentAiUploadManager

import unnamed.wm4

internal class ClearRejectionAndSelectionAction(
    private val uploadManager: DocumentAiUploadManager,
    private val selectedImageDelegate: wm4<Bitmap?>,
    private val selectedDataDelegate: wm4<ByteArray?>,
    private val selectedMimeTypeDelegate: wm4<String?>,
    private val selectedFileTypeDelegate: wm4<FileTypeCategory?>,
) : () -> Unit {
    override fun invoke() {
        // The rejection is cleared first, and then all four selection delegates go to the same
        // clearSelection call that the other clear actions use.
        uploadManager.clearRejection()
        clearSelection(
            selectedImageDelegate,
            selectedDataDelegate,
            selectedMimeTypeDelegate,
            selectedFileTypeDelegate,
        )
    }
}
