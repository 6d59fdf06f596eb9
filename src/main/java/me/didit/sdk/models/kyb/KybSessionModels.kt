package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

// The KYB parts of the session's current step, as the backend sends them.

/** The company the session already resolved. */
data class KybCompanySummaryRaw(
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("registration_number") val registrationNumber: String? = null,
    @SerializedName("tax_number") val taxNumber: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("company_type") val companyType: String? = null,
    @SerializedName("registered_address") val registeredAddress: String? = null,
    @SerializedName("nature_of_business") val natureOfBusiness: String? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("incorporation_date") val incorporationDate: String? = null,
)

/** Company data that the uploaded documents must show. */
data class KybDocumentRequirements(
    @SerializedName("must_match") val mustMatch: List<KybDocumentMatchField>? = null,
)

/** One field (company_name, registration_number …) and the value a document must match. */
data class KybDocumentMatchField(
    @SerializedName("field") val field: String = "",
    @SerializedName("value") val value: String = "",
)

/** Whether a document subtype may be uploaded. */
data class KybDocSubtypeConfigRaw(
    @SerializedName("enabled") val enabled: Boolean = true,
)

/** A party the backend already knows of the company, to prefill the key people. */
data class KybPrefilledParty(
    @SerializedName("entity_type") val entityType: String = "person",
    @SerializedName("role") val role: String? = null,
    @SerializedName("roles") val roles: List<String> = emptyList(),
    @SerializedName("full_name") val fullName: String = "",
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("nationality") val nationality: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("registration_number") val registrationNumber: String? = null,
    @SerializedName("ownership_min_shares") val ownershipMinShares: String? = null,
    @SerializedName("ownership_max_shares") val ownershipMaxShares: String? = null,
)

/** Whether a key-people role is asked for, and whether its parties go through their own verification. */
data class KybRoleSettingRaw(
    @SerializedName("role") val role: String = "",
    @SerializedName("enabled") val enabled: Boolean = true,
    @SerializedName("require_kyc") val requireKyc: Boolean = false,
    /** Whether a representative of this role may skip their own verification. */
    @SerializedName("allow_skip") val allowSkip: Boolean = false,
)
