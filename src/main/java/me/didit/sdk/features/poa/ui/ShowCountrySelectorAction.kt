/*
 * Turns the shared showCountrySelector flag on, but only if needsCountrySelection was true at
 * construction.
 */
package me.didit.sdk.features.poa.ui

private class ShowCountrySelectorAction(
    private val needsCountrySelection: Boolean,
    private val showCountrySelector: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // When this is false the call does nothing, and it never sets the flag back to false.
        if (needsCountrySelection) {
            showCountrySelector.value = true
        }
    }
}
