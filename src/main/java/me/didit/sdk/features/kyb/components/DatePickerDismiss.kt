/*
 * Hides the date picker by writing false into the shared showDatePicker state.
 */
package me.didit.sdk.features.kyb.components

import androidx.compose.runtime.MutableState

private class DatePickerDismiss(
    private val showDatePicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDatePicker.value = false
    }
}
