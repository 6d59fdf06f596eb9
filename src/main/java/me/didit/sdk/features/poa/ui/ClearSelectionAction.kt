/*
 * Adapts a clear-selection callback into a no-argument function object by delegating to the
 * package-level clearSelection function with the upload manager and the screen's five selection
 * states.
 */
package me.didit.sdk.features.poa.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.poa.PoaUploadManager

/** Clears the selected document. */
private class ClearSelectionAction(
    val uploadManager: PoaUploadManager,
    val selectedImage: MutableState<Bitmap?>,
    val selectedImageData: MutableState<ByteArray?>,
    val selectedMimeType: MutableState<String?>,
    val selectedFileType: MutableState<FileTypeCategory>,
    val pendingPdfPassword: MutableState<String?>
) : () -> Unit {
    override operator fun invoke() {
        // The screen's own MutableState references are passed, so any writes clearSelection makes
        // are seen by everything reading those states.
        clearSelection(uploadManager, selectedImage, selectedImageData, selectedMimeType, selectedFileType, pendingPdfPassword)
    }
}
