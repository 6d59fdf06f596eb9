/*
 * Sets the picker dialog flag to true; calling it while the dialog is already shown changes
 * nothing.
 */
package me.didit.sdk.features.poa.ui

import androidx.compose.runtime.MutableState

/** Opens the file picker dialog. */
private class ShowPickerDialogAction(
    val showPickerDialog: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showPickerDialog.value = true
    }
}
