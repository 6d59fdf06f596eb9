package me.didit.sdk

/** Why a verification failed. */
sealed class VerificationError(val message: String) {
    object NotInitialized : VerificationError("DiditSdk is not initialized")
    object NetworkError : VerificationError("Network error")
    object SessionExpired : VerificationError("Session expired")
    object RetryBlocked : VerificationError("Maximum verification attempts reached")
}
