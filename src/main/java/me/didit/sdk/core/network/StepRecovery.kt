package me.didit.sdk.core.network

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.delay
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.session.SessionStepData

/**
 * After a step's POST failed in a way that leaves open whether the backend took it, asks the
 * backend where the session now stands.
 */
object StepRecovery {
    private const val FIRST_DELAY_MS = 1_000L
    private const val MAX_DELAY_MS = 8_000L

    /** A broken or timed-out connection, or a server error, may have come after the backend took the POST. */
    fun shouldRecoverAfterPostFailure(error: Throwable): Boolean = when (error) {
        is ApiException -> error.statusCode >= 500
        is IOException -> true
        else -> false
    }

    /**
     * Fetches the current step until the backend answers, waiting 1, 2, 4 and then 8 s between
     * tries; the answer becomes the SDK's step data. An expired session ends it with ApiException.
     */
    suspend fun refreshCurrentStepUntilSuccess(reason: String): SessionStepData {
        var delayMs = FIRST_DELAY_MS
        while (true) {
            try {
                val service = DiditSdk.apiService ?: throw IllegalStateException("DiditSdk is not initialized")
                val response = service.getSessionStep(DiditSdk.getLanguageCode())
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    return SessionStepData.from(body).also { DiditSdk.updateSessionStepData(it) }
                }
                if (response.code() == 403) throw ApiException(403, "Session expired")
                if (SdkLogger.isEnabled) Log.w("DiditSDK", "[StepRecovery] $reason: step refresh answered ${response.code()}")
            } catch (e: IOException) {
                if (SdkLogger.isEnabled) Log.w("DiditSDK", "[StepRecovery] $reason: step refresh failed: ${e.message}")
            }
            delay(delayMs)
            delayMs = (delayMs * 2).coerceAtMost(MAX_DELAY_MS)
        }
    }
}
