/*
 * Invokable action that passes the four selection delegates (image, raw data, MIME type and file
 * category) to clearSelection.
 */
package me.didit.sdk.features.documentai.ui

import android.graphics.Bitmap

import me.didit.sdk.features.document.components.FileTypeCategory

import unnamed.wm4

internal class ClearSelectionAction(
    private val selectedImageDelegate: wm4<Bitmap?>,
    private val selectedDataDelegate: wm4<ByteArray?>,
    private val selectedMimeTypeDelegate: wm4<String?>,
    private val selectedFileTypeDelegate: wm4<FileTypeCategory?>,
) : () -> Unit {
    /**
     * Unlike ClearRejectionAndSelectionAction, this does not touch the upload manager, so only
     * clearSelection runs.
     */
    override fun invoke() {
        clearSelection(
            selectedImageDelegate,
            selectedDataDelegate,
            selectedMimeTypeDelegate,
            selectedFileTypeDelegate,
        )
    }
}
