package me.didit.sdk.models.session

import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.kyb.KeyPeoplePending
import me.didit.sdk.models.kyb.KybCompanySummaryRaw
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw
import me.didit.sdk.models.kyb.KybDocumentRequirements
import me.didit.sdk.models.kyb.KybPrefilledParty
import me.didit.sdk.models.kyb.KybRoleSettingRaw

/** The session's current step, as the SDK works with it. */
data class SessionStepData(
    val sessionId: String,
    val status: SessionStatus,
    val currentStep: SessionCurrentStep,
    val features: List<String>,
    val whiteLabel: WhiteLabelConfig?,
    val resubmitReasons: Map<String, ResubmitReason>? = null,
    /** The phone step's countries and channels; null when the session sets none. */
    val phoneAllowedChannels: PhoneAllowedChannels? = null,
    /** A phone number the session already holds, in E.164. */
    val phoneNumber: String? = null,
    /** The address the session already knows, which the email step offers. */
    val email: String? = null,
    /** The document step's countries and the documents each allows. */
    val documentsAllowed: DocumentsAllowed? = null,
    /** A document kind the session already fixed. */
    val documentType: DocumentType? = null,
    /** The country (alpha-3) the session expects the document from, and the one it knows. */
    val countryExpected: String? = null,
    val country: String? = null,
    /** How document images may be taken; null means the camera only. */
    val imageCaptureMethodsAllowed: List<ImageCaptureMethod>? = null,
    /** The questionnaire the questionnaire step asks; null when the session has none. */
    val questionnaire: Questionnaire? = null,
    /** How the face step checks liveness; null leaves the SDK's default (passive). */
    val faceLivenessMethod: LivenessMethod? = null,
    /** Whether the face step hides the live picture (privacy mode). */
    val facePrivacyModeEnabled: Boolean? = null,
    /** The documents the Document AI step asks for, in order; null when the session has none. */
    val documentAiDocuments: List<DocumentAiDocument>? = null,
    /** The key to the document's chip (document number, birth and expiry dates, each with its check digit). */
    val mrzKey: String? = null,
    /** Whether the NFC step may be skipped. */
    val allowNfcSkip: Boolean = false,
    /** The proof-of-address step's countries and the documents each accepts. */
    val poaDocumentsAllowed: PoaDocumentsAllowed? = null,
    /** The languages a proof-of-address document may be in (code → accepted). */
    val poaLanguagesAllowed: Map<String, Boolean>? = null,
    /** KYB: the company already resolved, and "confirmation" once the registry step has one. */
    val kybCompany: KybCompanySummaryRaw? = null,
    val kybRegistrySubStep: String? = null,
    /** KYB: the countries (alpha-2) whose companies may be searched; empty means all. */
    val kybAcceptedCountries: List<String>? = null,
    /** KYB documents: the groups to upload in order, what they must match, the subtypes allowed. */
    val kybRequiredDocumentGroups: List<String>? = null,
    val kybDocumentRequirements: KybDocumentRequirements? = null,
    val kybDocumentSubtypeConfig: Map<String, KybDocSubtypeConfigRaw>? = null,
    /** KYB key people: the parties known, the role settings, the ownership thresholds (percent). */
    val kybPrefilledParties: List<KybPrefilledParty>? = null,
    val kybRoleSettings: List<KybRoleSettingRaw>? = null,
    val kybUboOwnershipThreshold: Double? = null,
    val kybShareholderOwnershipThreshold: Double? = null,
    val kybKeyPeopleOwnershipRequired: Boolean? = null,
    /** KYB: the parties whose own verification the session waits on. */
    val keyPeoplePending: List<KeyPeoplePending>? = null,
    /** Whether the document step also takes a front-camera picture to match with the document's portrait. */
    val documentSelfiePortraitMatch: Boolean? = null
) {
    /** True when the session asks for the front-camera picture during the document scan. */
    fun isDocumentSelfiePortraitMatchEnabled(): Boolean = documentSelfiePortraitMatch == true

    companion object {
        // The Java enums keep their factories on a static Companion field, which Kotlin reads as
        // that field only where a value of its type is expected.
        private val statuses: SessionStatus.Companion = SessionStatus.Companion
        private val steps: SessionCurrentStep.Companion = SessionCurrentStep.Companion
        private val captureMethods: ImageCaptureMethod.Companion = ImageCaptureMethod.Companion
        private val livenessMethods: LivenessMethod.Companion = LivenessMethod.Companion

        /** An unknown status reads as in progress, an unknown step as UNKNOWN. */
        fun from(response: SessionStepResponse): SessionStepData = SessionStepData(
            sessionId = response.sessionId,
            status = statuses.fromJsonValue(response.status, SessionStatus.IN_PROGRESS),
            currentStep = steps.from(response.currentStep),
            features = response.features.orEmpty(),
            whiteLabel = response.whiteLabel,
            resubmitReasons = response.resubmitReasons,
            phoneAllowedChannels = response.phoneAllowedChannels?.let(::PhoneAllowedChannels),
            phoneNumber = response.phoneNumber,
            email = response.email,
            documentsAllowed = response.documentsAllowed?.let(::DocumentsAllowed),
            documentType = DocumentType.from(response.documentType),
            countryExpected = response.countryExpected,
            country = response.country,
            imageCaptureMethodsAllowed = response.imageCaptureMethodsAllowed?.let { captureMethods.fromList(it) },
            questionnaire = response.questionnaire,
            faceLivenessMethod = livenessMethods.from(response.faceLivenessMethod),
            facePrivacyModeEnabled = response.facePrivacyModeEnabled,
            documentAiDocuments = response.documentAiDocuments,
            mrzKey = response.mrzKey,
            allowNfcSkip = response.allowNfcSkip ?: false,
            poaDocumentsAllowed = response.poaDocumentsAllowed?.let(::PoaDocumentsAllowed),
            poaLanguagesAllowed = response.poaLanguagesAllowed,
            kybCompany = response.kybCompany,
            kybRegistrySubStep = response.kybRegistrySubStep,
            kybAcceptedCountries = response.kybAcceptedCountries,
            kybRequiredDocumentGroups = response.kybRequiredDocumentGroups,
            kybDocumentRequirements = response.kybDocumentRequirements,
            kybDocumentSubtypeConfig = response.kybDocumentSubtypeConfig,
            kybPrefilledParties = response.kybPrefilledParties,
            kybRoleSettings = response.kybRoleSettings,
            kybUboOwnershipThreshold = response.kybUboOwnershipThreshold,
            kybShareholderOwnershipThreshold = response.kybShareholderOwnershipThreshold,
            kybKeyPeopleOwnershipRequired = response.kybKeyPeopleOwnershipRequired,
            keyPeoplePending = response.keyPeoplePending,
            documentSelfiePortraitMatch = response.documentSelfiePortraitMatch
        )
    }
}
