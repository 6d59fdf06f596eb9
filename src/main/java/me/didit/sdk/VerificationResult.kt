package me.didit.sdk

/** How a verification ended, delivered once to the onComplete callback. */
sealed class VerificationResult {
    data class Completed(val sessionData: SessionData) : VerificationResult()
    data class Cancelled(val sessionData: SessionData?) : VerificationResult()
    data class Failed(val error: VerificationError, val sessionData: SessionData?) : VerificationResult()
}
