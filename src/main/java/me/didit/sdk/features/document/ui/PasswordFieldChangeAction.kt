/*
 * Adapts the password text field's change callback: each typed value is stored unchanged in the
 * shared field state.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.runtime.MutableState

/** Invoke: set password field value. */
internal class PasswordFieldChangeAction(
    private val passwordFieldValue: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) = setPasswordFieldValue(passwordFieldValue, value)
}
