/*
 * A function object that stores each Country it receives in the shared state, replacing any
 * earlier selection.
 */
package me.didit.sdk.features.poa.ui

private class SelectCountryAction(
    private val selectedCountry: androidx.compose.runtime.MutableState<me.didit.sdk.models.Country?>
) : (me.didit.sdk.models.Country) -> Unit {
    override fun invoke(country: me.didit.sdk.models.Country) {
        selectedCountry.value = country
    }
}
