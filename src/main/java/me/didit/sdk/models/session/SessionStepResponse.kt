package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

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
    @SerializedName("document_ai_documents") val documentAiDocuments: List<DocumentAiDocument>? = null,
    @SerializedName("mrz_key") val mrzKey: String? = null,
    @SerializedName("allow_nfc_skip") val allowNfcSkip: Boolean? = null,
    @SerializedName("poa_documents_allowed") val poaDocumentsAllowed: Map<String, Map<String, PoaDocumentRule?>?>? = null,
    @SerializedName("poa_languages_allowed") val poaLanguagesAllowed: Map<String, Boolean>? = null
)
