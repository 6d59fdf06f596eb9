package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName
import me.didit.sdk.models.kyb.KeyPeoplePending
import me.didit.sdk.models.kyb.KybCompanySummaryRaw
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw
import me.didit.sdk.models.kyb.KybDocumentRequirements
import me.didit.sdk.models.kyb.KybPrefilledParty
import me.didit.sdk.models.kyb.KybRoleSettingRaw

/** The session's current step as the backend sends it; [SessionStepData.from] reads it. */
data class SessionStepResponse(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("status") val status: String,
    @SerializedName("current_step") val currentStep: String,
    @SerializedName("features") val features: List<String>?,
    @SerializedName("white_label") val whiteLabel: WhiteLabelConfig?,
    @SerializedName("resubmit_reasons") val resubmitReasons: Map<String, ResubmitReason>? = null,
    @SerializedName("phone_allowed_channels") val phoneAllowedChannels: Map<String, PhoneCountryChannels?>? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("documents_allowed") val documentsAllowed: Map<String, Map<String, Boolean>?>? = null,
    @SerializedName("document_type") val documentType: String? = null,
    @SerializedName("country_expected") val countryExpected: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("image_capture_methods_allowed") val imageCaptureMethodsAllowed: List<String>? = null,
    @SerializedName("questionnaire") val questionnaire: Questionnaire? = null,
    @SerializedName("face_liveness_method") val faceLivenessMethod: String? = null,
    @SerializedName("face_privacy_mode_enabled") val facePrivacyModeEnabled: Boolean? = null,
    @SerializedName("document_ai_documents") val documentAiDocuments: List<DocumentAiDocument>? = null,
    @SerializedName("mrz_key") val mrzKey: String? = null,
    @SerializedName("allow_nfc_skip") val allowNfcSkip: Boolean? = null,
    @SerializedName("poa_documents_allowed") val poaDocumentsAllowed: Map<String, Map<String, PoaDocumentRule?>?>? = null,
    @SerializedName("poa_languages_allowed") val poaLanguagesAllowed: Map<String, Boolean>? = null,
    @SerializedName("kyb_company") val kybCompany: KybCompanySummaryRaw? = null,
    @SerializedName("kyb_registry_sub_step") val kybRegistrySubStep: String? = null,
    @SerializedName("kyb_accepted_countries") val kybAcceptedCountries: List<String>? = null,
    @SerializedName("kyb_required_document_groups") val kybRequiredDocumentGroups: List<String>? = null,
    @SerializedName("kyb_document_requirements") val kybDocumentRequirements: KybDocumentRequirements? = null,
    @SerializedName("kyb_document_subtype_config") val kybDocumentSubtypeConfig: Map<String, KybDocSubtypeConfigRaw>? = null,
    @SerializedName("kyb_prefilled_parties") val kybPrefilledParties: List<KybPrefilledParty>? = null,
    @SerializedName("kyb_role_settings") val kybRoleSettings: List<KybRoleSettingRaw>? = null,
    @SerializedName("kyb_ubo_ownership_threshold") val kybUboOwnershipThreshold: Double? = null,
    @SerializedName("kyb_shareholder_ownership_threshold") val kybShareholderOwnershipThreshold: Double? = null,
    @SerializedName("kyb_key_people_ownership_required") val kybKeyPeopleOwnershipRequired: Boolean? = null,
    @SerializedName("key_people_pending") val keyPeoplePending: List<KeyPeoplePending>? = null,
    @SerializedName("document_selfie_portrait_match") val documentSelfiePortraitMatch: Boolean? = null
)
