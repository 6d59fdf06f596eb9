/*
 * Sets the shared picker dialog flag to true. Both picker-opening actions set it back to false.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.runtime.MutableState

/** Invoke: show picker dialog. */
internal class ShowPickerDialogAction(
    private val showPickerDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = setShowPickerDialog(showPickerDialog, true)
}
