package me.didit.sdk.features.kyb.components

/**
 * The company form's values, as typed (the screens trim them when they submit). The country is an
 * alpha-2 code, the region a US state code, the incorporation date yyyy-MM-dd. The legal address is
 * the registered address unless one is given of its own, so a registry's address prefills it.
 */
data class CompanyFormState(
    val companyName: String = "",
    val alternativeNames: String = "",
    val tradingName: String = "",
    val registrationNumber: String = "",
    val taxNumber: String = "",
    val vatNumber: String = "",
    val euVatNumber: String = "",
    val countryCode: String = "",
    val region: String = "",
    val companyType: String = "",
    val businessType: String = "",
    val incorporationDate: String = "",
    val incorporationCountry: String = "",
    val incorporationState: String = "",
    val legalEntityIdentifier: String = "",
    val locationOfRegistration: String = "",
    val registeredAddress: String = "",
    val registeredAddressLine2: String = "",
    val registeredAddressState: String = "",
    val legalAddress: String = registeredAddress,
    val natureOfBusiness: String = "",
    val registeredCapitalAmount: String = "",
    val registeredCapitalCurrency: String = "",
    val website: String = "",
    val email: String = "",
    val phone: String = "",
    val phoneNationalNumber: String = "",
    val phoneCountryCallingCode: String = "1",
    val phoneCountryAlpha2Code: String = "US",
    val controlScheme: String = "",
    val notes: String = "",
)

/**
 * Applies one field's edit: clears that field's error first (registration and tax number clear each
 * other's, as either identifies the company), then hands on the updated state.
 */
internal fun onFieldChange(
    onClearError: (String) -> Unit,
    onStateChange: (CompanyFormState) -> Unit,
    field: String,
    update: () -> CompanyFormState,
) {
    onClearError(field)
    if (field == "registrationNumber" || field == "taxNumber") {
        onClearError("registrationNumber")
        onClearError("taxNumber")
    }
    onStateChange(update())
}
