/*
 * Closes the password dialog and clears the typed password without adding the staged file.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.runtime.MutableState

internal class DismissPasswordAction(
    private val showPasswordDialog: MutableState<Boolean>,
    private val passwordText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        showPasswordDialog.value = false
        passwordText.value = ""
    }
}
