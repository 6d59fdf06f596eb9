package me.didit.sdk

/** Why a verification failed. */
sealed class VerificationError(val message: String) {
    data object NotInitialized : VerificationError("DiditSdk is not initialized")
    data object NetworkError : VerificationError("Network error")
    data object SessionExpired : VerificationError("Session expired")
    data object RetryBlocked : VerificationError("Maximum verification attempts reached")
}
