/*
 * Uploads one document as a multipart form to the document-AI endpoint, with the session token and
 * device fingerprint data attached, and exposes progress, accepted document keys and a localized
 * rejection text as state flows. uploadDocument runs on the IO dispatcher and parses the reply as
 * a NextStepResponse. It then records accepted keys, builds a retry message from the rejection,
 * or, when the outcome is unclear, re-fetches the session's current step. Once the step moves off
 * DOCUMENT_AI, onComplete receives the new step. reset clears all three flows.
 */
package me.didit.sdk.features.documentai

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.DeviceFingerprintTransport
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.DocumentAiRejection
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class DocumentAiUploadManager(private val context: Context) {

    private val _isUploading = MutableStateFlow(false)
    val isUploading: StateFlow<Boolean> = _isUploading.asStateFlow()

    /**
     * Replaced wholesale whenever the server lists uploaded keys; otherwise a valid upload adds
     * just its own key.
     */
    private val _completedKeys = MutableStateFlow<Set<String>>(emptySet())
    val completedKeys: StateFlow<Set<String>> = _completedKeys.asStateFlow()

    private val _rejectionMessage = MutableStateFlow<String?>(null)
    val rejectionMessage: StateFlow<String?> = _rejectionMessage.asStateFlow()

    /**
     * Invoked from inside the IO context used by uploadDocument, not on the main thread.
     */
    var onComplete: ((SessionCurrentStep) -> Unit)? = null

    /**
     * A timeout throws, which lands in the catch, so the current step is re-fetched rather than
     * failing outright.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()

    private val gson = Gson()

    /**
     * The file is sent from memory in a single request; callers observe the outcome through the
     * flows and onComplete rather than a return value.
     */
    suspend fun uploadDocument(documentKey: String, data: ByteArray, mimeType: String) {
        withContext(Dispatchers.IO) {
            _isUploading.value = true

            val token = ApiClient.INSTANCE.getSessionToken()
            // Without a token no request is made and no recovery runs: only the flag is reset and
            // a no-session message is shown.
            if (token == null) {
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentAiUploadManager] No session token available")
                _isUploading.value = false
                _rejectionMessage.value = context.getString(R.string.upload_error_no_session)
                return@withContext
            }

            try {
                val extension = fileExtension(mimeType)
                val fileName = "document.$extension"

                val bodyBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("document_key", documentKey)
                    .addFormDataPart("locale", DiditSdk.getLanguageCode())
                    .addFormDataPart("document", fileName, data.toRequestBody(mimeType.toMediaType()))

                DeviceFingerprintTransport.addMultipartPayload(bodyBuilder, context)

                val url = ApiConfig.INSTANCE.url("/v3/document-ai/documents/")

                val requestBuilder = Request.Builder()
                    .url(url)
                    .post(bodyBuilder.build())
                    .addHeader("Session-Token", token)

                val request = DeviceFingerprintTransport.addHeaders(requestBuilder, context).build()

                if (SdkLogger.isEnabled) Log.d("DiditSDK", "[DocumentAiUploadManager] Uploading document to $url")

                // execute() blocks the calling thread, which is why the whole body runs on
                // Dispatchers.IO.
                val response = okHttpClient.newCall(request).execute()
                val responseData = response.body?.string()

                // Cleared here so later paths need not reset it; the catch resets it too, since a
                // throw may come before this point.
                _isUploading.value = false

                // A non-2xx status or a missing body leaves the result unknown, so the current
                // step is re-fetched instead of showing an error directly.
                if (!response.isSuccessful || responseData == null) {
                    recoverAfterAmbiguousFailure()
                    return@withContext
                }

                val nextStepResponse = gson.fromJson(responseData, NextStepResponse::class.java)
                // A server list overrides the local set even on invalid replies, e.g. a local {a,
                // c} and a reply of [a, b] give {a, b}.
                nextStepResponse.uploadedDocumentKeys?.let { _completedKeys.value = it.toSet() }

                if (nextStepResponse.valid) {
                    // Only when the server omits the list is the key added locally: {a} plus "b"
                    // gives {a, b}, and a repeated key is not duplicated.
                    if (nextStepResponse.uploadedDocumentKeys == null) {
                        _completedKeys.value = _completedKeys.value + documentKey
                    }
                    _rejectionMessage.value = null

                    val nextStep = nextStepResponse.nextStepEnum
                    // Staying on DOCUMENT_AI means more documents are expected, so neither the
                    // session data nor onComplete is touched.
                    if (nextStep != SessionCurrentStep.DOCUMENT_AI) {
                        updateSessionFromResponse(nextStepResponse)
                        onComplete?.invoke(nextStep)
                    }
                } else {
                    // The let block yields Unit, never null, so recovery runs only when the
                    // rejection itself is null.
                    nextStepResponse.rejection?.let {
                        _rejectionMessage.value = buildRejectionMessage(it)
                    } ?: recoverAfterAmbiguousFailure()
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentAiUploadManager] Upload failed: ${e.message}")
                // Catches network failures, timeouts and JSON parse errors alike.
                _isUploading.value = false
                recoverAfterAmbiguousFailure()
            }
        }
    }

    /**
     * Leaves the upload flag and completed keys unchanged.
     */
    fun clearRejection() { _rejectionMessage.value = null }

    fun reset() {
        _isUploading.value = false
        _completedKeys.value = emptySet()
        _rejectionMessage.value = null
    }

    private fun buildRejectionMessage(rejection: DocumentAiRejection): String {
        // Only the first reason chooses the text; an empty list yields null and thus the generic
        // text.
        val detail = when (rejection.reasons.firstOrNull()) {
            "DOCUMENT_AI_UNSUPPORTED_FILE" ->
                context.getString(R.string.document_ai_retry_unsupported_file)
            "DOCUMENT_AI_UNREADABLE_DOCUMENT" ->
                context.getString(R.string.document_ai_retry_unreadable)
            "DOCUMENT_AI_MISSING_REQUIRED_FIELDS" ->
                context.getString(
                    R.string.document_ai_retry_missing_fields,
                    rejection.missingFields.joinToString(", ")
                )
            else -> context.getString(R.string.document_ai_retry_generic)
        }
        // A count of 0 or less shows the detail alone; 1 uses the singular string and, for
        // example, 3 uses the plural one.
        return if (rejection.retriesLeft > 0) {
            val remaining = if (rejection.retriesLeft == 1) {
                context.getString(R.string.document_ai_retry_attempt_left, rejection.retriesLeft)
            } else {
                context.getString(R.string.document_ai_retry_attempts_left, rejection.retriesLeft)
            }
            "$detail $remaining"
        } else {
            detail
        }
    }

    private suspend fun recoverAfterAmbiguousFailure() {
        // Cleared first so that a stale rejection is not shown while the step is re-fetched.
        _rejectionMessage.value = null
        val nextStep = StepRecovery.refreshCurrentStepUntilSuccess("document_ai_upload").currentStep
        if (nextStep != SessionCurrentStep.DOCUMENT_AI) {
            onComplete?.invoke(nextStep)
        } else {
            // The server still expects this step, so a generic error is shown and the user can
            // upload again.
            _rejectionMessage.value = context.getString(R.string.document_ai_upload_error)
        }
    }

    private fun updateSessionFromResponse(response: NextStepResponse) {
        // If no step data is stored, the response is not applied anywhere.
        DiditSdk.sessionStepData?.let {
            DiditSdk.updateSessionStepData(response.applyTo(it))
        }
    }

    /**
     * Unlisted types, image/jpeg among them, fall back to jpg; this only names the file, while the
     * part keeps the given mimeType.
     */
    private fun fileExtension(mimeType: String) = when (mimeType) {
        "image/png" -> "png"
        "image/webp" -> "webp"
        "image/tiff" -> "tiff"
        "application/pdf" -> "pdf"
        else -> "jpg"
    }
}
