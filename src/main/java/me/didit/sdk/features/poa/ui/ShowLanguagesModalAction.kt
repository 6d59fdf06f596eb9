/*
 * Invoking this function object writes true into the shared state, so repeated calls leave
 * showLanguagesModal true.
 */
package me.didit.sdk.features.poa.ui

private class ShowLanguagesModalAction(
    private val showLanguagesModal: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLanguagesModal.value = true
    }
}
