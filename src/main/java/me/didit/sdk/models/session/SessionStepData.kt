package me.didit.sdk.models.session

import me.didit.sdk.models.SessionStatus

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
    /** The questionnaire the questionnaire step asks; null when the session has none. */
    val questionnaire: Questionnaire? = null
) {
    companion object {
        // The Java enums keep their factories on a static Companion field, which Kotlin reads as
        // that field only where a value of its type is expected.
        private val statuses: SessionStatus.Companion = SessionStatus.Companion
        private val steps: SessionCurrentStep.Companion = SessionCurrentStep.Companion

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
            questionnaire = response.questionnaire
        )
    }
}
