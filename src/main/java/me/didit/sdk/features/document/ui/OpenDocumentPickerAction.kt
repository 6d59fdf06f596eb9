/*
 * Closes the picker choice dialog, then starts the document picker through the launcher the caller
 * registered. The chosen file comes back in that launcher's callback, not here.
 */
package me.didit.sdk.features.document.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

/** Invoke: hide dialog and launch document picker. */
internal class OpenDocumentPickerAction(
    private val documentPickerLauncher: ActivityResultLauncher<Array<String>>,
    private val showPickerDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowPickerDialog(showPickerDialog, false)
        // The picker only offers JPEG, PNG, WebP and TIFF images plus PDF files.
        documentPickerLauncher.launch(arrayOf(
            "image/jpeg", "image/png", "image/webp", "image/tiff", "application/pdf"
        ))
    }
}
