/*
 * Uploads a proof-of-address file as a multipart POST to the POA OCR endpoint and publishes
 * progress, password prompts and outcomes through state flows for the UI to observe.
 * uploadDocument stores the bytes and calls performUpload, which reports the file's hash, sends
 * the request and sorts the response into success, step recovery or a mapped error. A PDF rejected
 * for being encrypted flips the needsPassword flow instead of showing an error, and
 * retryWithPassword resends the stored bytes with the entered password. On success the session
 * step data is updated from the response before Success is emitted.
 */
package me.didit.sdk.features.poa

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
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
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.utils.ErrorMapping
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.POADocumentType
import me.didit.sdk.models.session.SessionCurrentStep
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Holds one upload at a time: the stored parameters and the three flows are shared by every call,
 * so each new upload or reset overwrites them.
 */
class PoaUploadManager(private val context: Context) {
 
    /**
     * Moves through Idle, Uploading, Processing, then ends in Success, Error, Advanced or back to
     * Idle for a password prompt.
     */
    private val _uploadStatus = MutableStateFlow<UploadStatusState>(UploadStatusState.Idle)
    val uploadStatus: StateFlow<UploadStatusState> = _uploadStatus.asStateFlow()
    
    /**
     * Set by the caller and read only when an expiry message needs the configured maximum document
     * age.
     */
    var selectedDocumentType: POADocumentType? = null
    var selectedCountryCode: String? = null

    /**
     * Returns null unless the country code, document type, session step data and its
     * allowed-document table are all present; otherwise asks that table for the age in months for
     * this type and country.
     */
    private fun getConfiguredAgeMonths(): Int? {
        val countryCode = selectedCountryCode ?: return null
        val documentType = selectedDocumentType ?: return null
        val data = DiditSdk.sessionStepData ?: return null
        val allowed = data.poaDocumentsAllowed ?: return null
        return allowed.ageMonths(documentType, countryCode)
    }
    
    
    /**
     * Becomes true only when a PDF upload fails with a password-related error, and is cleared by
     * reset, resetPasswordState and retryWithPassword.
     */
    private val _needsPassword = MutableStateFlow(false)
    val needsPassword: StateFlow<Boolean> = _needsPassword.asStateFlow()
    
    /**
     * True only when the server rejected a PDF for its password and a password had been sent,
     * letting the prompt tell a wrong password from a missing one.
     */
    private val _isIncorrectPassword = MutableStateFlow(false)
    val isIncorrectPassword: StateFlow<Boolean> = _isIncorrectPassword.asStateFlow()
    
    /**
     * Written by uploadDocument and cleared by reset; retryWithPassword depends on it to resend
     * the same bytes without the caller holding them.
     */
    private var lastUploadParams: UploadParams? = null
    
    data class UploadParams(
        val data: ByteArray,
        val mimeType: String,
        val password: String?
    )
    
    /**
     * Lowercase substrings searched in the server's error text; any one match on a PDF upload
     * counts as a password problem.
     */
    private val passwordErrorPatterns = listOf(
        "encrypted", "password", "pdf_password_required", "decrypted"
    )
    
    /**
     * Read and write timeouts of 120 seconds leave room for large document bodies on slow links.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()
    
    private val gson = Gson()
    
    /**
     * Returns every flow to its starting value and drops the stored upload, so a later
     * retryWithPassword only sets the status to Idle.
     */
    fun reset() {
        _uploadStatus.value = UploadStatusState.Idle
        lastUploadParams = null
        _needsPassword.value = false
        _isIncorrectPassword.value = false
    }
    
    /**
     * Unlike reset, this keeps the stored upload and the current status, so a later retry can
     * still run, and whether the password sent was wrong, which the reopened prompt shows.
     */
    fun resetPasswordState() {
        _needsPassword.value = false
    }
    
    
    /**
     * The stored password is not replaced, so lastUploadParams keeps the value from the first
     * upload; a null password sends the request with no password field.
     */
    suspend fun retryWithPassword(password: String?) {
        val params = lastUploadParams
        if (params == null) {
            _uploadStatus.value = UploadStatusState.Idle
            return
        }
        
        // Both flags are cleared before sending so the prompt closes, and handleErrorResponse sets
        // them again if the new password is also rejected.
        _needsPassword.value = false
        _isIncorrectPassword.value = false
        
        performUpload(params.data, params.mimeType, password)
    }
    

    suspend fun uploadDocument(
        data: ByteArray,
        mimeType: String,
        password: String? = null
    ) {
        // Stored before the request so that a password rejection can be retried with the same
        // bytes and type.
        lastUploadParams = UploadParams(data, mimeType, password)
        performUpload(data, mimeType, password)
    }
    
    /**
     * Runs on the IO dispatcher because the OkHttp call below is blocking.
     */
    private suspend fun performUpload(
        data: ByteArray,
        mimeType: String,
        password: String?
    ) = withContext(Dispatchers.IO) {
        _uploadStatus.value = UploadStatusState.Uploading
        
        // Without a token no request or event is sent and the status ends as Error, while the
        // stored parameters stay for a later retry.
        val sessionToken = ApiClient.INSTANCE.getSessionToken()
        if (sessionToken == null) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[PoaUploadManager] No session token available")
            }
            _uploadStatus.value = UploadStatusState.Error(
                context.getString(R.string.upload_error_no_session)
            )
            return@withContext
        }
        
        try {
            _uploadStatus.value = UploadStatusState.Processing
            // The hash covers the exact bytes that are uploaded; for PDFs only the hash and type
            // go to the event, while image bytes are sent as well.
            val sha256Hash = EventService.sha256Hash(data)
            EventService.poaUploaded(
                file = if (mimeType == "application/pdf") null else data,
                sha256Hash = sha256Hash,
                mimeType = mimeType
            )
            
            // Determine filename based on MIME type
            val filename = when (mimeType) {
                "image/webp" -> "document.webp"
                "image/png" -> "document.png"
                "image/tiff" -> "document.tiff"
                "application/pdf" -> "document.pdf"
                else -> "document.jpg"
            }
            
            // Build multipart request
            val multipartBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("document_mimetype", mimeType)
                .addFormDataPart("locale", DiditSdk.getLanguageCode())
            
            // Add password if provided
            if (password != null) {
                // Added only for a non-null password, so an empty string is still sent as a field.
                // The file part that follows is named by MIME type, falling back to document.jpg,
                // while its media type stays the given one.
                multipartBuilder.addFormDataPart("document_password", password)
            }
            
            // Add file
            multipartBuilder.addFormDataPart(
                "document",
                filename,
                data.toRequestBody(mimeType.toMediaType())
            )
            DeviceFingerprintTransport.addMultipartPayload(multipartBuilder, context)

            val requestBody = multipartBuilder.build()
            
            // Build request
            val url = ApiConfig.INSTANCE.url("/v2/poa/ocr/")
            // DeviceFingerprintTransport adds its headers to the builder that already carries the
            // Session-Token header, and the request is built from the returned builder.
            val request = DeviceFingerprintTransport.addHeaders(
                Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Session-Token", sessionToken),
                context
            )
                .build()
            
            if (SdkLogger.isEnabled) {
                Log.d("DiditSDK", "[PoaUploadManager] Uploading POA document to $url")
            }
            
            val response = okHttpClient.newCall(request).execute()
            // The body is read once into a string here, because both the success and the error
            // branches need its text.
            val responseBody = response.body?.string()
            
            if (response.isSuccessful) {
                if (responseBody != null) {
                    val nextStepResponse = gson.fromJson(responseBody, NextStepResponse::class.java)
                    
                    // Session data is updated before Success is emitted, so an observer reacting
                    // to Success reads the new step data.
                    if (nextStepResponse.valid) {
                        updateSessionFromResponse(nextStepResponse)
                        val nextStep = nextStepResponse.nextStepEnum
                        if (SdkLogger.isEnabled) {
                            Log.i("DiditSDK", "[PoaUploadManager] Upload successful, next step: $nextStep")
                        }
                        _uploadStatus.value = UploadStatusState.Success(nextStepResponse)
                    } else {
                        if (SdkLogger.isEnabled) {
                            Log.e("DiditSDK", "[PoaUploadManager] Response invalid")
                        }
                        // A 2xx reply without a valid flag is treated like a lost response: the
                        // session decides whether to show an error or move on.
                        recoverAfterAmbiguousFailure(
                            reason = "poa_upload_invalid_response",
                            message = context.getString(R.string.upload_error_validation_failed)
                        )
                    }
                } else {
                    if (SdkLogger.isEnabled) {
                        Log.e("DiditSDK", "[PoaUploadManager] Empty response body")
                    }
                    recoverAfterAmbiguousFailure(
                        reason = "poa_upload_empty_response",
                        message = context.getString(R.string.upload_error_invalid_response)
                    )
                }
            } else if (response.code >= 500) {
                // Any status from 500 up goes to recovery with the code in the reason, for example
                // poa_upload_http_502; failures below 500 are mapped to messages instead.
                recoverAfterAmbiguousFailure(
                    reason = "poa_upload_http_${response.code}",
                    message = context.getString(R.string.upload_error_unknown)
                )
            } else {
                // Handle error response
                handleErrorResponse(
                    statusCode = response.code,
                    errorBody = responseBody,
                    mimeType = mimeType,
                    password = password
                )
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[PoaUploadManager] Upload failed: ${e.message}")
            }
            // Network and parsing exceptions both end here; of the recovery paths, only this one
            // also reports attemptFailed, after the status is set.
            recoverAfterAmbiguousFailure(
                reason = "poa_upload_exception",
                message = context.getString(R.string.upload_error_unknown)
            )
            EventService.attemptFailed(
                step = SessionEventStep.DOCUMENT_POA_UPLOAD,
                component = SessionEventComponent.POA_UPLOAD_INPUT,
                detail = e.message ?: "Unknown error"
            )
        }
    }

    /**
     * Used where the server may have recorded the upload even though the reply was unusable: the
     * status is Error only if the refreshed session is still on proof of address, otherwise
     * Advanced carries the new step.
     */
    private suspend fun recoverAfterAmbiguousFailure(reason: String, message: String) {
        val session = StepRecovery.refreshCurrentStepUntilSuccess(reason)
        _uploadStatus.value = if (session.currentStep == SessionCurrentStep.PROOF_OF_ADDRESS) {
            UploadStatusState.Error(message)
        } else {
            UploadStatusState.Advanced(session.currentStep)
        }
    }
    
    /**
     * Handle error responses from the server, including password detection.
     */
    private fun handleErrorResponse(
        statusCode: Int,
        errorBody: String?,
        mimeType: String,
        password: String?
    ) {
        if (SdkLogger.isEnabled) {
            Log.e("DiditSDK", "[PoaUploadManager] Upload failed with status: $statusCode")
        }
        
        // Holds the server's raw detail, message or error text when present, tried in that order,
        // and also serves as the key for ErrorMapping and the event detail.
        var errorMessageKey = context.getString(R.string.upload_error_unknown)
        var isPasswordError = false
        var maxAgeMonths: Int? = null
        
        // Try to parse error response
        if (errorBody != null) {
            try {
                // A body that is not a JSON object throws here and is caught below, leaving the
                // unknown-error text and no age.
                val errorJson = JsonParser.parseString(errorBody).asJsonObject
                errorMessageKey = errorJson.get("detail")?.asString
                    ?: errorJson.get("message")?.asString
                    ?: errorJson.get("error")?.asString
                    ?: context.getString(R.string.upload_error_unknown)
                // A malformed max age is ignored
                maxAgeMonths = try {
                    errorJson.get("max_age_months")?.asInt
                } catch (e: Exception) {
                    null
                }
                
                // Check for password-related errors
                if (mimeType == "application/pdf" && isPdfPasswordError(errorMessageKey)) {
                    if (SdkLogger.isEnabled) {
                        Log.i("DiditSDK", "[PoaUploadManager] Detected PDF password error")
                    }
                    isPasswordError = true
                    // Sending no password then getting this error means the file needs one, so the
                    // flag stays false; sending one means it was wrong.
                    _isIncorrectPassword.value = password != null
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[PoaUploadManager] Failed to parse error response: ${e.message}")
                }
            }
        }
        
        // If password is required, show password prompt instead of error
        if (isPasswordError) {
            // Idle rather than Error lets the screen show the password prompt, and no
            // attemptFailed event is sent for this case.
            _uploadStatus.value = UploadStatusState.Idle
            _needsPassword.value = true
            return
        }
        
        // Map error message using ErrorMapping
        val finalErrorMessage = when {
            // Checked before status codes, so an expiry error gets its own message whatever the
            // code. With max_age_months 3 in the body the message shows 3; without it the
            // configured age is used, and if that is also null the generic mapping applies.
            errorMessageKey == "POA_DOCUMENT_EXPIRED" -> {
                val effectiveMaxAgeMonths = maxAgeMonths ?: getConfiguredAgeMonths()
                if (effectiveMaxAgeMonths != null) {
                    context.getString(R.string.error_poa_document_expired_with_months, effectiveMaxAgeMonths)
                } else {
                    ErrorMapping.getErrorMessage(context, errorMessageKey)
                }
            }
            // Authorization failures ignore the server text and always show the unauthorized
            // message.
            statusCode == 401 || statusCode == 403 -> {
                context.getString(R.string.upload_error_unauthorized)
            }
            statusCode == 400 -> {
                ErrorMapping.getErrorMessage(context, errorMessageKey)
            }
            else -> {
                ErrorMapping.getErrorMessage(context, errorMessageKey)
            }
        }
        
        // Every non-password error below 500 ends here as Error plus an attemptFailed event
        // carrying the raw server text as detail.
        _uploadStatus.value = UploadStatusState.Error(finalErrorMessage)
        EventService.attemptFailed(
            step = SessionEventStep.DOCUMENT_POA_UPLOAD,
            component = SessionEventComponent.POA_UPLOAD_INPUT,
            detail = errorMessageKey
        )
    }
    
    /**
     * Check if error indicates a PDF password issue.
     */
    private fun isPdfPasswordError(errorMessage: String): Boolean {
        // Both sides are lowercased, so the match ignores case, as with "PDF_PASSWORD_REQUIRED".
        val lowercased = errorMessage.lowercase()
        return passwordErrorPatterns.any { pattern ->
            lowercased.contains(pattern.lowercase())
        }
    }
    
    /**
     * Update session data from POA upload response.
     */
    private fun updateSessionFromResponse(response: NextStepResponse) {
        // Without existing session data nothing is updated, because the response is applied on top
        // of the current data rather than replacing it.
        val sessionData = DiditSdk.sessionStepData ?: return
        DiditSdk.updateSessionStepData(response.applyTo(sessionData))
    }
}
