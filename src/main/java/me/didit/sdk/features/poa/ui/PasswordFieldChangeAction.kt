/*
 * Forwards each text change from the password field into its backing state, with no validation or
 * trimming.
 */
package me.didit.sdk.features.poa.ui

import androidx.compose.runtime.MutableState

/** Updates the password field text. */
private class PasswordFieldChangeAction(
    val passwordFieldValue: MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(value: String) {
        passwordFieldValue.value = value
    }
}
