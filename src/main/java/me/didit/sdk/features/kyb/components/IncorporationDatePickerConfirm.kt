/*
 * Turns the picker's selected millis into a string through the given SimpleDateFormat and passes
 * it to onFieldChange under the key "incorporationDate". That call also receives the
 * error-clearing and state-change callbacks and an IncorporationDateUpdate built from the state
 * captured at construction.
 */
package me.didit.sdk.features.kyb.components

import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

/**
 * Stores the picked incorporation date, if any, and closes the date picker
 */
@OptIn(ExperimentalMaterial3Api::class)
private class IncorporationDatePickerConfirm(
    private val datePickerState: DatePickerState,
    private val dateFormat: SimpleDateFormat,
    private val state: CompanyFormState,
    private val onClearError: (String) -> Unit,
    private val onStateChange: (CompanyFormState) -> Unit,
    private val showDatePicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // With no selection the millis are null and the form state is left untouched.
        datePickerState.selectedDateMillis?.let { millis ->
            val formatted = dateFormat.format(Date(millis))
            onFieldChange(
                onClearError,
                onStateChange,
                "incorporationDate",
                IncorporationDateUpdate(
                    state,
                    formatted,
                ),
            )
        }
        // Runs whether or not a date was picked, so confirming always closes the picker.
        showDatePicker.value = false
    }
}
