/*
 * Sends KYB requests to paths resolved through ApiConfig.INSTANCE, covering company search, status
 * polling, company selection, party emails, submissions, key people and document uploads. Each
 * public suspend method builds an OkHttp request carrying the Session-Token header plus whatever
 * DeviceFingerprintTransport adds. It runs the request with a blocking execute() on the shared
 * client inside runApiCall. handleResponse then turns a non-2xx status or a missing body into
 * ApiException, and otherwise deserializes the JSON with Gson. Because runApiCall catches every
 * Exception, callers receive a Result instead of a thrown error.
 */
package me.didit.sdk.core.network

import android.util.Log
import com.google.gson.Gson
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.kyb.KybCheckResponse
import me.didit.sdk.models.kyb.KybDocumentUploadResponse
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload
import me.didit.sdk.models.kyb.KybSearchPayload
import me.didit.sdk.models.kyb.KybSearchResponse
import me.didit.sdk.models.kyb.KybSelectPayload
import me.didit.sdk.models.kyb.KybSendPartyEmailPayload
import me.didit.sdk.models.kyb.KybSendPartyEmailResponse
import me.didit.sdk.models.kyb.KybSubmitPayload
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Network layer for KYB SDK flows.
 */
object KybApi {

    /**
     * This one client serves every endpoint here, so JSON posts and multipart uploads share the
     * same 30-second connect and 60-second read and write limits.
     */
    internal val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    internal val gson = Gson()
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * The body is passed through enrichJsonString before sending, so the bytes on the wire can
     * differ from the string the caller built. The fingerprint headers are added after
     * Content-Type and Session-Token.
     */
    internal fun buildJsonRequest(url: String, body: String, sessionToken: String): Request {
        val ctx = DiditSdk.getApplicationContext()
        val enrichedBody = DeviceFingerprintTransport.enrichJsonString(body, ctx)
        return DeviceFingerprintTransport.addHeaders(
            Request.Builder()
                .url(url)
                .post(enrichedBody.toRequestBody(jsonMediaType))
                .addHeader("Content-Type", "application/json")
                .addHeader("Session-Token", sessionToken),
            ctx
        ).build()
    }

    internal fun <T> handleResponse(response: Response, clazz: Class<T>): T {
        // The body is read here, before the status check, so that error text is available to
        // parseErrorMessage. It cannot be read again from the response afterwards.
        val body = response.body?.string()

        if (!response.isSuccessful) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[KybApi] Response ${response.code}: $body")
            }
            val errorMessage = parseErrorMessage(body, response.code)
            throw ApiException(response.code, errorMessage)
        }

        // A successful status with a null body still becomes an ApiException that carries that
        // success code.
        return gson.fromJson(body ?: throw ApiException(response.code, "Empty response body"), clazz)
    }

    internal fun kybUrl(url: String, nodeId: String?): String {
        // A null or blank nodeId leaves the URL untouched. Otherwise the value is URL-encoded and
        // appended after "?", so a nodeId of "a b" yields "...?node_id=a+b".
        if (nodeId.isNullOrBlank()) return url
        return "$url?node_id=${URLEncoder.encode(nodeId, "UTF-8")}"
    }

    private fun parseErrorMessage(body: String?, statusCode: Int): String {
        if (body == null) return "Request failed with status $statusCode"

        return try {
            // Messages are chosen in order: non_field_errors joined with ", ", then detail, then
            // message, then the company_data entries, then every top-level entry. For example,
            // {"company_data":{"name":["required"]}} gives "name: required". A body that is not a
            // JSON object falls back to the generic status text. So does an empty object.
            val json = gson.fromJson(body, Map::class.java) as Map<String, Any>

            (json["non_field_errors"] as? List<*>)?.joinToString(", ")?.let { return it }
            (json["detail"] as? String)?.let { return it }
            (json["message"] as? String)?.let { return it }

            (json["company_data"] as? Map<*, *>)?.let { errors ->
                return errors.entries.joinToString("; ") { (k, v) ->
                    val valueStr = when (v) {
                        is List<*> -> v.joinToString(", ")
                        else -> v.toString()
                    }
                    "$k: $valueStr"
                }
            }

            // This is the catch-all for unrecognised error shapes.
            // {"email":["invalid"],"code":"x"} becomes "email: invalid; code: x".
            json.entries.joinToString("; ") { (k, v) ->
                val valueStr = when (v) {
                    is List<*> -> v.joinToString(", ")
                    else -> v.toString()
                }
                "$k: $valueStr"
            }.takeIf { it.isNotBlank() } ?: "Request failed with status $statusCode"
        } catch (_: Exception) {
            "Request failed with status $statusCode"
        }
    }

    // Wraps the call in a Result, logging API and network failures.
    private suspend fun <T> runApiCall(block: suspend () -> T): Result<T> {
        return try {
            // ApiException is caught first so it is logged with its status code. Any other
            // exception, such as an I/O or JSON parse failure, is logged as a network error.
            Result.success(block())
        } catch (e: ApiException) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[KybApi] API error ${e.statusCode}: ${e.message}")
            }
            Result.failure(e)
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[KybApi] Network error: ${e.message}")
            }
            Result.failure(e)
        }
    }

    suspend fun kybSearch(
        sessionToken: String,
        payload: KybSearchPayload,
        nodeId: String? = null
    ): Result<KybSearchResponse> = runApiCall {
        // The search result is decoded as KybSearchResponse, the same type kybSearchStatus
        // returns.
        val url = kybUrl(ApiConfig.INSTANCE.url("/v1/kyb/search/"), nodeId)
        val json = gson.toJson(payload)
        val request = buildJsonRequest(url, json, sessionToken)
        handleResponse(okHttpClient.newCall(request).execute(), KybSearchResponse::class.java)
    }

    suspend fun kybSearchStatus(
        sessionToken: String,
        nodeId: String? = null
    ): Result<KybSearchResponse> = runApiCall {
        // This is a GET with no body, so no JSON enrichment happens and only the fingerprint
        // headers are added.
        val ctx = DiditSdk.getApplicationContext()
        val request = DeviceFingerprintTransport.addHeaders(
            Request.Builder()
                .url(kybUrl(ApiConfig.INSTANCE.url("/v1/kyb/search/status/"), nodeId))
                .get()
                .addHeader("Session-Token", sessionToken),
            ctx
        ).build()

        handleResponse(okHttpClient.newCall(request).execute(), KybSearchResponse::class.java)
    }

    suspend fun kybSelect(
        sessionToken: String,
        payload: KybSelectPayload,
        nodeId: String? = null
    ): Result<KybCheckResponse> = runApiCall {
        val url = kybUrl(ApiConfig.INSTANCE.url("/v1/kyb/select/"), nodeId)
        val json = gson.toJson(payload)
        val request = buildJsonRequest(url, json, sessionToken)
        handleResponse(okHttpClient.newCall(request).execute(), KybCheckResponse::class.java)
    }

    suspend fun kybSendPartyEmail(
        sessionToken: String,
        payload: KybSendPartyEmailPayload
    ): Result<KybSendPartyEmailResponse> = runApiCall {
        // A payload without a locale takes the SDK language code. copy() leaves the caller's
        // payload unchanged. This endpoint takes no nodeId.
        val requestPayload = payload.copy(locale = payload.locale ?: DiditSdk.getLanguageCode())
        val url = ApiConfig.INSTANCE.url("/v1/kyb/send-party-email/")
        val json = gson.toJson(requestPayload)
        val request = buildJsonRequest(url, json, sessionToken)
        handleResponse(okHttpClient.newCall(request).execute(), KybSendPartyEmailResponse::class.java)
    }

    suspend fun kybSubmit(
        sessionToken: String,
        payload: KybSubmitPayload,
        nodeId: String? = null
    ): Result<NextStepResponse> = runApiCall {
        // Unlike search and select, both submit endpoints decode the reply as NextStepResponse.
        val url = kybUrl(ApiConfig.INSTANCE.url("/v1/kyb/submit/"), nodeId)
        val json = gson.toJson(payload)
        val request = buildJsonRequest(url, json, sessionToken)
        handleResponse(okHttpClient.newCall(request).execute(), NextStepResponse::class.java)
    }

    suspend fun kybSubmitKeyPeople(
        sessionToken: String,
        payload: KybKeyPeopleSubmitPayload,
        nodeId: String? = null
    ): Result<NextStepResponse> = runApiCall {
        // The key-people submission follows the same JSON path as kybSubmit, only against
        // /v1/kyb/key-people/.
        val url = kybUrl(ApiConfig.INSTANCE.url("/v1/kyb/key-people/"), nodeId)
        val json = gson.toJson(payload)
        val request = buildJsonRequest(url, json, sessionToken)
        handleResponse(okHttpClient.newCall(request).execute(), NextStepResponse::class.java)
    }

    suspend fun kybUploadDocuments(
        sessionToken: String,
        documents: List<File>,
        nodeId: String? = null,
        locale: String? = null
    ): Result<KybDocumentUploadResponse> = runApiCall {
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        for (file in documents) {
            // The MIME type comes only from the file extension. Anything other than .pdf, .png or
            // .webp, including .jpg or files with no extension, is sent as image/jpeg.
            val mimeType = when {
                file.name.endsWith(".pdf", ignoreCase = true) -> "application/pdf"
                file.name.endsWith(".png", ignoreCase = true) -> "image/png"
                file.name.endsWith(".webp", ignoreCase = true) -> "image/webp"
                else -> "image/jpeg"
            }.toMediaType()
            // Every file is a separate part under the repeated field name "documents", in list
            // order.
            bodyBuilder.addFormDataPart("documents", file.name, file.asRequestBody(mimeType))
        }

        // The locale part is sent only when one is given. Unlike kybSendPartyEmail, there is no
        // fallback to the SDK language code.
        locale?.let { bodyBuilder.addFormDataPart("locale", it) }

        val ctx = DiditSdk.getApplicationContext()
        // The fingerprint data goes into the multipart body here, because a form cannot be
        // enriched the way buildJsonRequest enriches a JSON string.
        DeviceFingerprintTransport.addMultipartPayload(bodyBuilder, ctx)
        val request = DeviceFingerprintTransport.addHeaders(
            Request.Builder()
                .url(kybUrl(ApiConfig.INSTANCE.url("/v1/kyb/documents/"), nodeId))
                .post(bodyBuilder.build())
                .addHeader("Session-Token", sessionToken),
            ctx
        ).build()

        // The upload response passes through the same error parsing as the JSON endpoints.
        handleResponse(okHttpClient.newCall(request).execute(), KybDocumentUploadResponse::class.java)
    }
}
