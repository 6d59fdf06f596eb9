package me.didit.sdk.models

import com.google.gson.annotations.SerializedName
import me.didit.sdk.models.session.SessionStepResponse

/** The backend's answer to a session creation; the step is there when the backend sends it along. */
data class SessionCreationResponse(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("session_token") val sessionToken: String,
    @SerializedName("status") val status: String,
    @SerializedName("can_retry") val canRetry: Boolean?,
    @SerializedName("retry_attempts_used") val retryAttemptsUsed: Int?,
    @SerializedName("max_retry_attempts") val maxRetryAttempts: Int?,
    @SerializedName("session_step") val sessionStep: SessionStepResponse?
)
