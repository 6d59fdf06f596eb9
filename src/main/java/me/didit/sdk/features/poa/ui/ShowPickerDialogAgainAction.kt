/*
 * Sets the picker dialog flag to true, the same as ShowPickerDialogAction; calling it again while
 * shown changes nothing.
 */
package me.didit.sdk.features.poa.ui

import androidx.compose.runtime.MutableState

/** Opens the file picker dialog. */
private class ShowPickerDialogAgainAction(
    val showPickerDialog: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showPickerDialog.value = true
    }
}
