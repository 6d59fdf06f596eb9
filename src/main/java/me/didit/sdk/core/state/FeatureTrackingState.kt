package me.didit.sdk.core.state

import me.didit.sdk.models.session.SessionCurrentStep

/**
 * Counts, per feature, the instances completed in this session, so that a feature met again is
 * introduced by a transition screen naming its instance.
 */
object FeatureTrackingState {
    private val completed = mutableMapOf<String, Int>()
    private val acknowledged = mutableMapOf<String, Int>()

    /**
     * The feature a step belongs to, as the transition screen names it; null for steps that are no
     * feature of their own, such as a document's back side or the backend's checks.
     */
    fun getFeatureType(step: SessionCurrentStep): String? = when (step) {
        SessionCurrentStep.OCR -> "document"
        SessionCurrentStep.NFC -> "nfc"
        SessionCurrentStep.FACE -> "face"
        SessionCurrentStep.LIVENESS -> "liveness"
        SessionCurrentStep.FACE_MATCH -> "faceMatch"
        SessionCurrentStep.AGE_ESTIMATION -> "ageEstimation"
        SessionCurrentStep.PHONE, SessionCurrentStep.PHONE_VERIFICATION -> "phone"
        SessionCurrentStep.EMAIL, SessionCurrentStep.EMAIL_VERIFICATION -> "email"
        SessionCurrentStep.PROOF_OF_ADDRESS -> "proofOfAddress"
        SessionCurrentStep.QUESTIONNAIRE -> "questionnaire"
        else -> null
    }

    fun incrementCompleted(step: SessionCurrentStep) {
        val feature = getFeatureType(step) ?: return
        completed[feature] = (completed[feature] ?: 0) + 1
    }

    /** 1 for a feature's first instance, 2 for its second, and so on. */
    fun getUpcomingInstanceNumber(step: SessionCurrentStep): Int =
        (getFeatureType(step)?.let { completed[it] } ?: 0) + 1

    /** True for a feature's second and later instances, until their transition is acknowledged. */
    fun shouldShowTransitionScreen(step: SessionCurrentStep): Boolean {
        val feature = getFeatureType(step) ?: return false
        val upcoming = getUpcomingInstanceNumber(step)
        return upcoming > 1 && acknowledged[feature] != upcoming
    }

    fun acknowledgeTransition(step: SessionCurrentStep) {
        val feature = getFeatureType(step) ?: return
        acknowledged[feature] = getUpcomingInstanceNumber(step)
    }

    fun reset() {
        completed.clear()
        acknowledged.clear()
    }
}
