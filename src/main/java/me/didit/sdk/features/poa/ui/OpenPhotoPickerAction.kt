/*
 * Turns a picker-dialog choice into a launch of the content picker, filtered to image MIME types.
 */
package me.didit.sdk.features.poa.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/** Closes the picker dialog and launches the image picker. */
private class OpenPhotoPickerAction(
    val photoPickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val showPickerDialog: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        // The dialog flag is cleared before the launch so the dialog does not stay open behind the
        // picker.
        showPickerDialog.value = false
        photoPickerLauncher.launch("image/*")
    }
}
