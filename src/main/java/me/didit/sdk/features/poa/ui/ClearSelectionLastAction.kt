/*
 * Gives a third no-argument callback with the same delegation as ClearSelectionAction, passing the
 * upload manager and the five selection states to the package-level clearSelection function.
 */
package me.didit.sdk.features.poa.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.poa.PoaUploadManager

/** Clears the selected document. */
private class ClearSelectionLastAction(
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
