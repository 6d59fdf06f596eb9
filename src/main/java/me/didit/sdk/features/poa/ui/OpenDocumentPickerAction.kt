package me.didit.sdk.features.poa.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/** Closes the picker dialog and launches the document picker for images and PDFs. */
private class OpenDocumentPickerAction(
    val documentPickerLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    val showPickerDialog: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showPickerDialog.value = false
        // Only these five MIME types can be chosen here, and any other image format is not
        // offered.
        documentPickerLauncher.launch(
            arrayOf("image/jpeg", "image/png", "image/webp", "image/tiff", "application/pdf")
        )
    }
}
