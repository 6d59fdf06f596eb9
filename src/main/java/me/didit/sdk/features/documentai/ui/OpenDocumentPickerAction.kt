/*
 * Sets the picker dialog flag to false, then passes the accepted MIME types to
 * documentPickerLauncher.
 */
package me.didit.sdk.features.documentai.ui

import android.net.Uri

import unnamed.q34
import unnamed.wm4

internal class OpenDocumentPickerAction(
    private val documentPickerLauncher: q34<Array<String>, Uri?>,
    private val showPickerDialogDelegate: wm4<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowPickerDialog(showPickerDialogDelegate, false)
        // The array covers JPEG, PNG, WebP and TIFF images plus PDF documents.
        documentPickerLauncher.a(
            arrayOf("image/jpeg", "image/png", "image/webp", "image/tiff", "application/pdf")
        )
    }
}
