/*
 * Sends email and phone verification requests as JSON POSTs and turns the replies into typed
 * results. Each public call builds a map body and passes it to buildJsonRequest, which enriches it
 * through DeviceFingerprintTransport, serializes it with Gson, and attaches the Session-Token and
 * device headers. The request then runs on the shared client inside runApiCall. handleResponse
 * either decodes a successful body or throws ApiException with a message from parseErrorMessage,
 * and runApiCall turns any exception into Result.failure.
 */
package me.didit.sdk.core.network

import android.os.Build
import android.util.Log

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Low-level API client for the /v1/ email and phone verification endpoints.
 *
 * Uses OkHttpClient directly with enriched JSON payloads.
 */
object VerificationApi {

    /**
     * A single client with these timeouts is shared by all four calls.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    private val gson = Gson()
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * The body is read once, before the status check, because an OkHttp body can only be consumed
     * once and the error path needs the same text. A success with a null body throws ApiException
     * with "Empty response body" instead of passing null to Gson.
     */
    private fun <T> Response.handleResponse(clazz: Class<T>): T {
        val bodyString = body?.string()
        if (!isSuccessful) {
            val message = parseErrorMessage(bodyString, code)
            throw ApiException(code, message)
        }
        return gson.fromJson(bodyString ?: throw ApiException(code, "Empty response body"), clazz)
    }

    /**
     * Chooses the first usable value in this order: a detail string, then the first entry of the
     * phone_number, email or code lists. For example, a 400 reply of {"email":["Invalid"]} gives
     * "Invalid". A null body, malformed JSON or no matching key gives the generic status message.
     */
    private fun parseErrorMessage(body: String?, statusCode: Int): String {
        if (body == null) return "Request failed with status $statusCode"
        return try {
            @Suppress("UNCHECKED_CAST")
            val map = gson.fromJson(body, Map::class.java) as Map<String, Any>
            (map["detail"] as? String)
                ?: (map["phone_number"] as? List<*>)?.firstOrNull()?.toString()
                ?: (map["email"] as? List<*>)?.firstOrNull()?.toString()
                ?: (map["code"] as? List<*>)?.firstOrNull()?.toString()
                ?: "Request failed with status $statusCode"
        } catch (e: Exception) {
            "Request failed with status $statusCode"
        }
    }

    /**
     * ApiException is caught before Exception so its status code can be logged. Both paths return
     * a failure instead of throwing, and they log only when SdkLogger is enabled.
     */
    private suspend fun <T> runApiCall(block: suspend () -> T): Result<T> {
        return try {
            Result.success(block())
        } catch (e: ApiException) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[VerificationApi] API error ${e.statusCode}: ${e.message}")
            }
            Result.failure(e)
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[VerificationApi] Network error: ${e.message}")
            }
            Result.failure(e)
        }
    }

    private fun buildJsonRequest(
        url: String,
        body: Map<String, Any?>,
        sessionToken: String,
        deviceSessionId: String?
    ): Request {
        // enrichJsonPayload returns the map that is actually serialized, so any fields it adds go
        // out alongside the caller's own.
        val ctx = DiditSdk.getApplicationContext()
        val enrichedBody = DeviceFingerprintTransport.enrichJsonPayload(body, ctx)
        val bodyString = gson.toJson(enrichedBody)
        val requestBody = bodyString.toRequestBody(jsonMediaType)

        val builder = Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Content-Type", "application/json")
            .addHeader("Session-Token", sessionToken)

        // Device headers are added last, on top of the JSON and Session-Token headers.
        return DeviceFingerprintTransport.addHeaders(builder, ctx, deviceSessionId).build()
    }

    // ── 1. Email Verification ──────────────────────────────────────────────

    suspend fun emailVerify(
        sessionToken: String,
        email: String,
        locale: String,
        deviceId: String?
    ): Result<EmailVerifyResponse> = runApiCall {
        val body = mapOf("email" to email, "locale" to locale)
        val request = buildJsonRequest(ApiConfig.INSTANCE.url("/v1/email/verify/"), body, sessionToken, deviceId)
        // execute() is synchronous, so it blocks whatever thread runs this suspend block until the
        // response or a timeout.
        okHttpClient.newCall(request).execute().handleResponse(EmailVerifyResponse::class.java)
    }

    suspend fun emailVerifyCheck(
        sessionToken: String,
        email: String,
        code: String,
        locale: String,
        deviceId: String?
    ): Result<NextStepResponse> = runApiCall {
        val body = mapOf("email" to email, "code" to code, "locale" to locale)
        // The check step resends the email along with the code. A success decodes into the shared
        // NextStepResponse type.
        val request = buildJsonRequest(ApiConfig.INSTANCE.url("/v1/email/verify/check/"), body, sessionToken, deviceId)
        okHttpClient.newCall(request).execute().handleResponse(NextStepResponse::class.java)
    }

    // ── 2. Phone Verification ──────────────────────────────────────────────

    suspend fun phoneVerify(
        sessionToken: String,
        phoneNumber: String,
        locale: String,
        preferredChannel: String,
        deviceId: String?
    ): Result<PhoneVerifyResponse> = runApiCall {
        // Of the four calls, only this one also puts device_id and the device details in the body.
        // deviceId is also passed separately for the headers.
        val body = mapOf(
            "phone_number" to phoneNumber,
            "locale" to locale,
            "preferred_channel" to preferredChannel,
            "device_id" to deviceId,
            "device_platform" to "android",
            "device_model" to Build.MODEL,
            "os_version" to Build.VERSION.RELEASE,
            "app_version" to "1.0.0"
        )
        val request = buildJsonRequest(ApiConfig.INSTANCE.url("/v1/phone/verify/"), body, sessionToken, deviceId)
        okHttpClient.newCall(request).execute().handleResponse(PhoneVerifyResponse::class.java)
    }

    suspend fun phoneVerifyCheck(
        sessionToken: String,
        phoneNumber: String,
        code: String,
        locale: String,
        deviceId: String?
    ): Result<NextStepResponse> = runApiCall {
        val body = mapOf(
            "phone_number" to phoneNumber,
            "code" to code,
            "locale" to locale
        )
        // Mirrors emailVerifyCheck: the phone number is resent with the code, and the result is a
        // NextStepResponse.
        val request = buildJsonRequest(ApiConfig.INSTANCE.url("/v1/phone/verify/check/"), body, sessionToken, deviceId)
        okHttpClient.newCall(request).execute().handleResponse(NextStepResponse::class.java)
    }

}
