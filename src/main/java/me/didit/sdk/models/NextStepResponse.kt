package me.didit.sdk.models

import com.google.gson.annotations.SerializedName
import me.didit.sdk.models.session.DocumentAiRejection
import me.didit.sdk.models.kyb.KeyPeoplePending
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

/** The backend's answer to a step's submission: whether it was valid, and where the session goes next. */
data class NextStepResponse(
    @SerializedName("valid") val valid: Boolean = false,
    @SerializedName("next_step") val nextStep: String? = null,
    @SerializedName("status") val status: String? = null,
    /** The Document AI step: the keys of every document the session holds so far. */
    @SerializedName("uploaded_document_keys") val uploadedDocumentKeys: List<String>? = null,
    /** The Document AI step: why an upload was refused (with valid false). */
    @SerializedName("rejection") val rejection: DocumentAiRejection? = null,
    /** KYB: the parties whose own verification the session now waits on. */
    @SerializedName("key_people_pending") val keyPeoplePending: List<KeyPeoplePending>? = null
) {
    /** The next step; UNKNOWN when the response names none or one the SDK does not know. */
    val nextStepEnum: SessionCurrentStep
        get() = steps.from(nextStep)

    /** The session's step data moved on to the next step and status that this response names. */
    fun applyTo(data: SessionStepData): SessionStepData = data.copy(
        currentStep = if (nextStep == null) data.currentStep else nextStepEnum,
        status = status?.let { statuses.fromJsonValue(it, data.status) } ?: data.status,
        keyPeoplePending = keyPeoplePending ?: data.keyPeoplePending
    )

    private companion object {
        // The Java enums keep their factories on a static Companion field, which Kotlin reads as
        // that field only where a value of its type is expected.
        val steps: SessionCurrentStep.Companion = SessionCurrentStep.Companion
        val statuses: SessionStatus.Companion = SessionStatus.Companion
    }
}
