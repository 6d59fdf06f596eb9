/*
 * Invoking this function object writes false into the shared Compose state, turning
 * showCountrySelector off for every reader.
 */
package me.didit.sdk.features.poa.ui

private class HideCountrySelectorAction(
    private val showCountrySelector: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showCountrySelector.value = false
    }
}
