/*
 * Copies each edit of the password field into the shared password state, which the confirm action
 * reads and which both confirm and dismiss clear.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.runtime.MutableState

internal class PasswordTextChangeHandler(
    private val passwordText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        passwordText.value = text
    }
}
