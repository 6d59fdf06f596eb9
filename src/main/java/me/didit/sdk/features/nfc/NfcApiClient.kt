/*
 * Sends the e-passport chip data, or a request to skip that step, to the verification backend and
 * returns the next step the server assigns. Both calls follow the same path: they build a JSON
 * map, pass it through DeviceFingerprintTransport for extra payload fields and headers, then POST
 * it with the Session-Token header on the IO dispatcher. A non-2xx status, a missing body or a
 * response whose valid flag is false each becomes an NfcApiException. Transport and JSON-parse
 * exceptions are not caught here and reach the caller unchanged.
 */
package me.didit.sdk.features.nfc

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.DeviceFingerprintTransport
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.nfc.models.NfcDataGroups
import me.didit.sdk.features.nfc.models.NfcReadResult
import me.didit.sdk.models.NextStepResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * HTTP client for NFC API calls to Didit backend.
 *
 * Endpoints:
 * - POST /v1/kyc/epassport/ - Upload NFC data
 * - POST /v1/kyc/epassport/skip/ - Skip NFC
 */
internal object NfcApiClient {
    
    /**
     * One Gson instance serves for serializing request maps and for parsing success and error
     * bodies.
     */
    private val gson = Gson()
    
    /**
     * Shared by both calls, so the 30 s connect and 60 s read/write timeouts apply to upload and
     * skip alike.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()
    
    /**
     * Upload NFC data to backend.
     *
     * Endpoint: POST /v1/kyc/epassport/
     * Headers: Session-Token, Content-Type
     * Body: { dgs: {...}, sod: "..." }
     *
     * @param context Android Context for device fingerprint collection
     *
     * @throws NfcApiException on HTTP error or invalid response
     */
    suspend fun uploadNfc(
        sessionToken: String,
        nfcData: NfcReadResult,
        context: Context,
    ): NextStepResponse = withContext(Dispatchers.IO) {
        // Resolved on each call through ApiConfig, so the base URL is not fixed when this object
        // is created.
        val endpoint = ApiConfig.INSTANCE.url("/v1/kyc/epassport/")
        
        // Build request body
        val bodyMap = mapOf(
            "dgs" to NfcDataGroups(
                dg1 = nfcData.dgs["DG1"],
                dg2 = nfcData.dgs["DG2"],
                dg7 = nfcData.dgs["DG7"],
                dg11 = nfcData.dgs["DG11"],
            ),
            "sod" to nfcData.sod,
        )

        // Enrich JSON payload with device fingerprint
        val enrichedBodyMap = DeviceFingerprintTransport.enrichJsonPayload(bodyMap, context)
        // Only DG1, DG2, DG7 and DG11 go into the payload, and other keys in dgs are dropped. A
        // missing group is a null lookup, and Gson leaves null fields out of the JSON by default.
        val jsonBody = gson.toJson(enrichedBodyMap)
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
        
        // Build request with headers and device fingerprint headers
        val request = Request.Builder()
            .url(endpoint)
            .post(requestBody)
            .addHeader("Session-Token", sessionToken)
            .addHeader("Content-Type", "application/json")
        
        // addHeaders receives and returns the builder, so build() must come after it, or the
        // fingerprint headers would be lost.
        val requestWithHeaders = DeviceFingerprintTransport.addHeaders(request, context)
        val httpRequest = requestWithHeaders.build()
        
        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[NfcApiClient] Uploading NFC data to $endpoint")
        }
        
        // execute() blocks the thread, which is why the whole body runs under Dispatchers.IO. An
        // IOException from the call propagates without being wrapped.
        val response = okHttpClient.newCall(httpRequest).execute()
        // The body is read once into a string because an OkHttp body can be consumed only once.
        // Both the error branch and the success parse reuse this string.
        val responseBody = response.body?.string()
        
        // The server's detail text wins over the generic message. For example, a 403 whose body
        // has no detail field yields "NFC upload failed (403)".
        if (!response.isSuccessful) {
            val detail = extractErrorDetail(responseBody)
            val message = detail ?: "NFC upload failed (${response.code})"
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[NfcApiClient] Upload failed: $message")
            }
            throw NfcApiException(message, response.code)
        }
        
        if (responseBody == null) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[NfcApiClient] Empty response body")
            }
            // Code 0 marks failures that did not come from an HTTP status, so callers can tell
            // them apart from server errors.
            throw NfcApiException("Empty response", 0)
        }
        
        // A malformed body makes Gson throw its own exception here, not NfcApiException.
        val nextStepResponse = gson.fromJson(responseBody, NextStepResponse::class.java)
        
        // A 2xx reply can still be rejected: the server's valid flag has to be true for the step
        // to count.
        if (!nextStepResponse.valid) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[NfcApiClient] Response invalid")
            }
            throw NfcApiException("Invalid response", 0)
        }
        
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[NfcApiClient] Upload successful, next step: ${nextStepResponse.nextStepEnum}")
        }
        
        nextStepResponse
    }
    
    /**
     * Skip NFC verification.
     *
     * Endpoint: POST /v1/kyc/epassport/skip/
     * Headers: Session-Token, Content-Type
     * Body: { locale: "..." }
     *
     * @param context Android Context for device fingerprint collection
     *
     * @throws NfcApiException on HTTP error or invalid response
     */
    suspend fun skipNfc(
        sessionToken: String,
        context: Context,
    ): NextStepResponse = withContext(Dispatchers.IO) {
        // Mirrors uploadNfc, but the body carries only the SDK's language code plus the
        // fingerprint fields.
        val endpoint = ApiConfig.INSTANCE.url("/v1/kyc/epassport/skip/")
        
        // Build request body with locale
        val bodyMap = mapOf("locale" to DiditSdk.getLanguageCode())

        // Enrich JSON payload with device fingerprint
        val enrichedBodyMap = DeviceFingerprintTransport.enrichJsonPayload(bodyMap, context)
        val jsonBody = gson.toJson(enrichedBodyMap)
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
        
        // Build request with headers and device fingerprint headers
        val request = Request.Builder()
            .url(endpoint)
            .post(requestBody)
            .addHeader("Session-Token", sessionToken)
            .addHeader("Content-Type", "application/json")
        
        val requestWithHeaders = DeviceFingerprintTransport.addHeaders(request, context)
        val httpRequest = requestWithHeaders.build()
        
        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[NfcApiClient] Skipping NFC at $endpoint")
        }
        
        val response = okHttpClient.newCall(httpRequest).execute()
        val responseBody = response.body?.string()
        
        // Same error mapping as the upload path. For example, a 500 with no detail field gives
        // "NFC skip failed (500)".
        if (!response.isSuccessful) {
            val detail = extractErrorDetail(responseBody)
            val message = detail ?: "NFC skip failed (${response.code})"
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[NfcApiClient] Skip failed: $message")
            }
            throw NfcApiException(message, response.code)
        }
        
        if (responseBody == null) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[NfcApiClient] Empty response body")
            }
            throw NfcApiException("Empty response", 0)
        }
        
        val nextStepResponse = gson.fromJson(responseBody, NextStepResponse::class.java)
        
        if (!nextStepResponse.valid) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[NfcApiClient] Skip response invalid")
            }
            throw NfcApiException("Invalid response", 0)
        }
        
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[NfcApiClient] Skip successful, next step: ${nextStepResponse.nextStepEnum}")
        }
        
        nextStepResponse
    }
    
    /**
     * Extract error detail from API response.
     */
    private fun extractErrorDetail(responseBody: String?): String? {
        // Returning null here lets callers fall back to their status-code message.
        if (responseBody == null) return null
        
        return try {
            // Any body that is not a JSON object, or a detail that is not a primitive, throws, and
            // the catch turns that into null. For example, {"detail":"Expired"} gives "Expired",
            // while {"error":"x"} gives null because get finds no detail key.
            val json = JsonParser.parseString(responseBody).asJsonObject
            json.get("detail")?.asString
        } catch (_: Exception) {
            null
        }
    }
}
