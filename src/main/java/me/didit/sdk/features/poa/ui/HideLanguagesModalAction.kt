/*
 * Invoking this function object writes false into the shared Compose state, turning
 * showLanguagesModal off for every reader.
 */
package me.didit.sdk.features.poa.ui

private class HideLanguagesModalAction(
    private val showLanguagesModal: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLanguagesModal.value = false
    }
}
