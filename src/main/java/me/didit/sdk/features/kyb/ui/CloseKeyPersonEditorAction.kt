/*
 * Hides the key person editor by setting the shared visibility flag to false.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.MutableState

internal class CloseKeyPersonEditorAction(
    private val showEditor: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showEditor.value = false
    }
}
