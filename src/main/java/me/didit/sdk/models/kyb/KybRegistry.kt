package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

// Every field has a default, so each class has a no-argument constructor and Gson keeps the
// defaults of fields that a response leaves out.

/** Search the registries of a country (alpha-2; a US state as "US-<state>") for a company name. */
data class KybSearchPayload(
    @SerializedName("country") val country: String,
    @SerializedName("query") val query: String,
)

/** One company a registry search found; its id selects it. */
data class KybCompanySearchResult(
    @SerializedName("kyb_response_id") val kybResponseId: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("registration_number") val registrationNumber: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("type") val type: String? = null,
)

/** The companies found so far; the search may go on until [searchResolved]. */
data class KybSearchResponse(
    @SerializedName("companies") val companies: List<KybCompanySearchResult>? = null,
    @SerializedName("search_resolved") val searchResolved: Boolean? = null,
)

/** Selects a search result by its id. */
data class KybSelectPayload(
    @SerializedName("kyb_response_id") val kybResponseId: String,
)

/** What the registry holds of the selected company. */
data class KybCheckResponse(
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("alternative_names") val alternativeNames: String? = null,
    @SerializedName("registration_number") val registrationNumber: String? = null,
    @SerializedName("tax_number") val taxNumber: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("company_type") val companyType: String? = null,
    @SerializedName("legal_entity_identifier") val legalEntityIdentifier: String? = null,
    @SerializedName("location_of_registration") val locationOfRegistration: String? = null,
    @SerializedName("registered_address") val registeredAddress: String? = null,
    @SerializedName("nature_of_business") val natureOfBusiness: String? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("incorporation_date") val incorporationDate: String? = null,
    @SerializedName("registry_data") val registryData: KybRegistryData? = null,
    @SerializedName("officers") val officers: List<KybOfficer> = emptyList(),
    @SerializedName("beneficial_owners") val beneficialOwners: List<KybBeneficialOwner> = emptyList(),
)

/** The registry's own record, as far as the SDK reads it. */
data class KybRegistryData(
    @SerializedName("incorporation_date") val incorporationDate: String? = null,
)

/** An officer the registry lists (director, secretary …). */
data class KybOfficer(
    @SerializedName("name") val name: String = "",
    @SerializedName("role") val role: String? = null,
    @SerializedName("designation") val designation: String? = null,
    @SerializedName("nationality") val nationality: String? = null,
    @SerializedName("is_active") val isActive: Boolean = true,
)

/** A beneficial owner the registry lists: a person or a company; ownership as a fraction or a percent. */
data class KybBeneficialOwner(
    @SerializedName("name") val name: String = "",
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("entity_type") val entityType: String = "person",
    @SerializedName("roles") val roles: List<String> = emptyList(),
    @SerializedName("email") val email: String? = null,
    @SerializedName("is_active") val isActive: Boolean = true,
    @SerializedName("effective_ownership_percent") val effectiveOwnershipPercent: Double? = null,
)

/** The company's data as the user confirmed or entered it (blank optional fields as null). */
data class KybCompanyData(
    @SerializedName("company_name") val companyName: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("registration_number") val registrationNumber: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("incorporation_date") val incorporationDate: String? = null,
    @SerializedName("tax_number") val taxNumber: String? = null,
    @SerializedName("legal_address") val legalAddress: String? = null,
    @SerializedName("company_type") val companyType: String? = null,
    @SerializedName("alternative_names") val alternativeNames: String? = null,
    @SerializedName("nature_of_business") val natureOfBusiness: String? = null,
    @SerializedName("registered_capital_amount") val registeredCapitalAmount: Double? = null,
    @SerializedName("registered_capital_currency") val registeredCapitalCurrency: String? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("legal_entity_identifier") val legalEntityIdentifier: String? = null,
    @SerializedName("location_of_registration") val locationOfRegistration: String? = null,
    @SerializedName("control_scheme") val controlScheme: String? = null,
)

/** Submits the company's data, with the language the SDK shows. */
data class KybSubmitPayload(
    @SerializedName("kyb_data") val kybData: KybCompanyData,
    @SerializedName("language_code") val languageCode: String? = null,
)
