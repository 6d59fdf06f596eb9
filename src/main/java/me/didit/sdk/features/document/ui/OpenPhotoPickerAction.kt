package me.didit.sdk.features.document.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

/** Invoke: hide dialog and launch photo picker. */
internal class OpenPhotoPickerAction(
    private val photoPickerLauncher: ActivityResultLauncher<String>,
    private val showPickerDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Closes the dialog before the picker opens, so it is not left open behind it.
        setShowPickerDialog(showPickerDialog, false)
        // A single wildcard filter, so any image type can be picked.
        photoPickerLauncher.launch("image/*")
    }
}
