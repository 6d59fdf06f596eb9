package me.didit.sdk

/** The session a verification ended with, handed to the host in [VerificationResult]. */
data class SessionData(
    val sessionId: String?,
    val status: VerificationStatus
)
