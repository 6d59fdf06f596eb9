/*
 * Same as ShowPickerDialogAction: sets the picker dialog flag to true through setShowPickerDialog.
 */
package me.didit.sdk.features.documentai.ui

import unnamed.wm4

internal class ShowPickerDialogSecondaryAction(private val showPickerDialogDelegate: wm4<Boolean>) : () -> Unit {
    override fun invoke() {
        setShowPickerDialog(showPickerDialogDelegate, true)
    }
}
