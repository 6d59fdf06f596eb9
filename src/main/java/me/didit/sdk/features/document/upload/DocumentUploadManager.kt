package me.didit.sdk.features.document.upload

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.nfc.NfcStepRegistry
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.core.utils.ErrorMapping
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.camera.ImageProcessor
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Internal state for upload status
 */
sealed class UploadStatusState {
    data object Idle : UploadStatusState()
    data object Uploading : UploadStatusState()
    data object Processing : UploadStatusState()
    
    /**
     * Upload fully processed
     */
    data class Success(val response: NextStepResponse) : UploadStatusState()
    
    /**
     * The session advanced to another step than the expected OCR step.
     */
    data class Advanced(val nextStep: SessionCurrentStep) : UploadStatusState()

    /**
     * Back side required
     */
    data object NeedBack : UploadStatusState()
    
    /**
     * Error occurred
     */
    data class Error(val message: String, val wrongSide: Boolean = false) : UploadStatusState()
    
    /**
     * Document type or country not allowed for this application.
     */
    data class DocumentNotAllowedError(
        val message: String,
        val documentType: String,
        val countryCode: String
    ) : UploadStatusState()
}

/**
 * Document upload manager
 * 
 * Handles the uploading of document images to the backend,
 * with error handling for failed uploads.
 */
class DocumentUploadManager(private val context: Context) {
    
    // Internal state
    private val _uploadStatus = MutableStateFlow<UploadStatusState>(UploadStatusState.Idle)
    /**
     * Read-only view for the UI. Only this manager changes the state.
     */
    val uploadStatus: StateFlow<UploadStatusState> = _uploadStatus.asStateFlow()
    
    // Retry state
    data class UploadParams(
        val data: ByteArray,
        val mimeType: String,
        val documentType: DocumentType,
        val countryCode: String,
        val captureMethod: ImageCaptureMethod,
        val isBack: Boolean,
        val password: String?,
        val frontImageData: ByteArray?,
        val videoSegments: List<ByteArray>? = null
    )
    
    /**
     * Held until reset() and replaced by each new uploadDocument call. The byte arrays stay in
     * memory for that whole time.
     */
    private var lastUploadParams: UploadParams? = null
    
    // PDF password detection patterns
    private val passwordErrorPatterns = listOf("encrypted", "password", "pdf_password_required", "decrypted")

    // Document-not-allowed error patterns, matched against the parsed error detail.
    private val documentNotAllowedPatterns = listOf(
        "DOCUMENT_NOT_SUPPORTED_FOR_APPLICATION",
        "POA_DOCUMENT_NOT_SUPPORTED",
        "POA_DOCUMENT_NOT_SUPPORTED_FOR_APPLICATION"
    )
    
    // OkHttp client with timeouts
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()
    
    /**
     * Used only for successful bodies. Error bodies go through JsonParser, so their shape can
     * vary.
     */
    private val gson = Gson()
    
    // MARK: - PDF Password State
    
    // State flow to notify UI when password is needed
    private val _needsPassword = MutableStateFlow(false)
    /**
     * Set only by a PDF password error. Cleared by retryWithPassword, resetPasswordState and
     * reset.
     */
    val needsPassword: StateFlow<Boolean> = _needsPassword.asStateFlow()
    
    // State flow to notify UI when password was incorrect
    private val _isIncorrectPassword = MutableStateFlow(false)
    /**
     * Kept when resetPasswordState clears needsPassword, so the reopened prompt can say the password
     * sent was wrong.
     */
    val isIncorrectPassword: StateFlow<Boolean> = _isIncorrectPassword.asStateFlow()
    
    /**
     * Handle error response and update upload status with appropriate error type.
     * Checks for PDF password errors and shows password entry UI if detected.
     * Checks for document-not-allowed errors for restricted documents.
     */
    private fun handleErrorResponse(
        code: Int,
        responseBody: String?,
        mimeType: String,
        password: String?,
        documentType: DocumentType,
        countryCode: String,
        isBack: Boolean,
        captureMethod: ImageCaptureMethod
    ) {
        if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentUploadManager] Upload failed with status: $code")
        
        // Extract error detail from response body
        var errorDetail: String = context.getString(R.string.upload_error_unknown)
        
        // Both flags stay false unless the body parses as a JSON object.
        var isPasswordError = false
        var isDocumentNotAllowedError = false
        
        if (responseBody != null) {
            try {
                // A body that is not a JSON object, or a detail that is not a string, throws here.
                // That leaves the generic message and both flags false, so the status code alone
                // picks the branch.
                val json = JsonParser.parseString(responseBody).asJsonObject
                val detail = json.get("detail")?.asString
                    ?: json.get("message")?.asString
                    ?: json.get("error")?.asString
                    ?: context.getString(R.string.upload_error_unknown)
                // The message is taken from "detail", then "message", then "error", and only then
                // from the generic text.
                errorDetail = detail
                
                // Check if this is a PDF password error in any response code
                if (mimeType == "application/pdf") {
                    if (isPdfPasswordError(detail)) {
                        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[DocumentUploadManager] Detected PDF password error")
                        isPasswordError = true
                        // Show "Incorrect password" only if user has already provided a password
                        _isIncorrectPassword.value = password != null
                    }
                }
                
                // Check for document not allowed error
                if (isDocumentNotAllowedError(detail)) {
                    if (SdkLogger.isEnabled) Log.i("DiditSDK", "[DocumentUploadManager] Detected document not allowed error")
                    isDocumentNotAllowedError = true
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentUploadManager] Failed to parse error response: ${e.message}")
            }
        }
        
        // Report failure to event service
        val step = if (isBack) SessionEventStep.DOCUMENT_UPLOAD_BACK else SessionEventStep.DOCUMENT_UPLOAD_FRONT
        // Camera scans are attributed to the camera component. Every other capture method counts
        // as file input.
        val component = if (captureMethod == ImageCaptureMethod.CAMERA_SCAN) SessionEventComponent.DOCUMENT_CAMERA else SessionEventComponent.DOCUMENT_UPLOAD_INPUT
        
        // Order matters here. A password error wins over a not-allowed match and over the status
        // code. It sets Idle rather than Error, which hides the status sheet, and it reports no
        // failed attempt, because the flow continues in the password prompt.
        when {
            isPasswordError -> {
                // PDF password error: reset to Idle and request password entry via needsPassword flow
                _uploadStatus.value = UploadStatusState.Idle
                _needsPassword.value = true
            }
            isDocumentNotAllowedError -> {
                // Falls back to the raw code when no alpha-2 mapping exists, and to that code
                // again when no country name is found.
                val alpha2 = CountryUtils.alpha3ToAlpha2(countryCode) ?: countryCode
                val countryName = CountryUtils.getCountryName(alpha2) ?: alpha2
                val message = context.getString(R.string.error_document_not_supported, documentType.displayName, countryName)
                _uploadStatus.value = UploadStatusState.DocumentNotAllowedError(
                    message = message,
                    documentType = documentType.displayName,
                    countryCode = alpha2
                )
                EventService.attemptFailed(step, component, errorDetail)
            }
            // A 400 carries a server detail that ErrorMapping can turn into a specific message.
            code == 400 -> {
                _uploadStatus.value = UploadStatusState.Error(
                    ErrorMapping.getErrorMessage(context, errorDetail)
                )
                EventService.attemptFailed(step, component, errorDetail)
            }
            // Auth failures show a fixed message whatever the detail says, though the raw detail
            // is still reported.
            code == 401 || code == 403 -> {
                _uploadStatus.value = UploadStatusState.Error(
                    context.getString(R.string.upload_error_unauthorized)
                )
                EventService.attemptFailed(step, component, errorDetail)
            }
            else -> {
                // Remaining non-5xx codes, such as 404 or 422, are mapped from the detail like a
                // 400.
                _uploadStatus.value = UploadStatusState.Error(
                    ErrorMapping.getErrorMessage(context, errorDetail)
                )
                EventService.attemptFailed(step, component, errorDetail)
            }
        }
    }
    
    /**
     * Check if the error message indicates the document is not allowed for this application.
     * Returns true if any of the known restriction error codes are present in the detail.
     */
    private fun isDocumentNotAllowedError(message: String): Boolean {
        // Matching is case-insensitive and by substring, so "POA_DOCUMENT_NOT_SUPPORTED" also
        // matches the longer "..._FOR_APPLICATION" code and any detail that embeds it.
        val upper = message.uppercase()
        return documentNotAllowedPatterns.any { upper.contains(it.uppercase()) }
    }
    
    /**
     * Check if error message indicates PDF password issue
     */
    private fun isPdfPasswordError(message: String): Boolean {
        // Substring match on the lowercased message. Any detail that merely mentions "password"
        // counts, but only PDF uploads ever reach this check.
        val lowered = message.lowercase()
        return passwordErrorPatterns.any { lowered.contains(it.lowercase()) }
    }
    
    /**
     * Internal method to perform the actual upload.
     * Called by public uploadDocument methods and retry().
     */
    private suspend fun performUpload(
        data: ByteArray,
        mimeType: String,
        documentType: DocumentType,
        countryCode: String,
        captureMethod: ImageCaptureMethod,
        isBack: Boolean,
        password: String?,
        frontImageData: ByteArray?,
        videoSegments: List<ByteArray>? = null
    ) = withContext(Dispatchers.IO) {
        // Replaced by Processing as soon as a token is found, so Uploading is only seen briefly or
        // just before the no-session error.
        _uploadStatus.value = UploadStatusState.Uploading

        // Get session token, sent as the Session-Token header
        val sessionToken = ApiClient.INSTANCE.getSessionToken()
        // A missing token ends the attempt with no request and no step refresh. The stored params
        // remain, so retry() can try again once a token exists.
        if (sessionToken == null) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentUploadManager] No session token available")
            _uploadStatus.value = UploadStatusState.Error(
                context.getString(R.string.upload_error_no_session)
            )
            return@withContext
        }

        try {
            _uploadStatus.value = UploadStatusState.Processing
                
                // Determine file name based on MIME type
                val fileName = when (mimeType) {
                    "image/png" -> "image.png"
                    "image/tiff" -> "image.tiff"
                    "image/webp" -> "image.webp"
                    "application/pdf" -> "document.pdf"
                    else -> "image.jpg"
                }
                
                // Build multipart request body
            val requestBodyBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                .addFormDataPart("document_type", documentType.code)
                .addFormDataPart("country", countryCode)
                .addFormDataPart("capture_method", captureMethod.value)
                .addFormDataPart("is_photo_auto_captured", "false")
                .addFormDataPart("image_mimetype", mimeType)
                    .addFormDataPart("has_device_nfc_support", NfcStepRegistry.INSTANCE.hasDeviceNfcSupport(context).toString())
                    .addFormDataPart("locale", DiditSdk.getLanguageCode())
                
                // Add password if provided for encrypted PDFs
                password?.let {
                // Sent only when non-null. An empty string is still sent as a password.
                requestBodyBuilder.addFormDataPart("image_password", it)
                }
                
                // Add the document image
                val mediaType = mimeType.toMediaType()
            requestBodyBuilder.addFormDataPart(
                "image",
                fileName,
                data.toRequestBody(mediaType)
            )
            
            // Add front image if provided
            if (frontImageData != null) {
                // Always labelled as JPEG under a fixed file name, whatever the source bitmap was.
                requestBodyBuilder.addFormDataPart(
                    "image_front_camera",
                    "front_image.jpg",
                    frontImageData.toRequestBody("image/jpeg".toMediaType())
                )
            }
            
            // Add video segments if recorded
            videoSegments?.forEachIndexed { index, segment ->
                requestBodyBuilder.addFormDataPart(
                    "video_$index",
                    "${index}_document.mp4",
                    segment.toRequestBody("video/mp4".toMediaType())
                )
            }
            
            // Add device fingerprint as a multipart field
            me.didit.sdk.core.network.DeviceFingerprintTransport.addMultipartPayload(requestBodyBuilder, context)

            val requestBody = requestBodyBuilder.build()

            // OCR upload endpoint
            val endpoint = "/v1/kyc/ocr/"
            val url = ApiConfig.INSTANCE.url(endpoint)

            val requestBuilder = Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Session-Token", sessionToken)

            // Fingerprint headers are added after Session-Token on the same builder, so both go
            // out with the request.
            val request = me.didit.sdk.core.network.DeviceFingerprintTransport.addHeaders(requestBuilder, context).build()

            if (SdkLogger.isEnabled) Log.d("DiditSDK", "[DocumentUploadManager] Uploading document to $url")
                
                // Make the request
                val response = okHttpClient.newCall(request).execute()
                
                // Any 2xx. The body is read once into a string before parsing.
                if (response.isSuccessful) {
                val responseBody = response.body?.string()
                    
                    if (responseBody != null) {
                    val nextStepResponse = gson.fromJson(responseBody, NextStepResponse::class.java)
                        
                        // A 2xx with valid == false cannot be trusted as an outcome, so it takes
                        // the ambiguous-failure path.
                        if (nextStepResponse.valid) {
                            // Update session step data from response
                        updateSessionFromResponse(nextStepResponse)
                            // Session step data is already updated by this point, so observers of
                            // the new status see the updated step. A front upload that leads to
                            // OCR_BACK becomes NeedBack. A back upload that still leads to
                            // OCR_BACK means the wrong side was sent.
                            val nextStep = nextStepResponse.nextStepEnum
                            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[DocumentUploadManager] Upload successful, next step: $nextStep")
                            
                            // Check if back side is needed
                        if (nextStep == SessionCurrentStep.OCR_BACK && !isBack) {
                            // Don't report success - we need back side
                            _uploadStatus.value = UploadStatusState.NeedBack
                        } else if (nextStep == SessionCurrentStep.OCR_BACK && isBack) {
                                // Unexpected response - still going to back
                            _uploadStatus.value = UploadStatusState.Error(
                                context.getString(R.string.upload_wrong_side_detected),
                                wrongSide = true
                            )
                            } else {
                            // Upload fully processed
                            _uploadStatus.value = UploadStatusState.Success(nextStepResponse)
                            }
                        } else {
                            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentUploadManager] Response invalid")
                        // Response can't be consumed; recover from the current session step
                        recoverAfterAmbiguousFailure(
                            "document_upload_invalid_response",
                            isBack,
                            context.getString(R.string.upload_error_validation_failed)
                        )
                        }
                    } else {
                        if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentUploadManager] Empty response body")
                    recoverAfterAmbiguousFailure(
                        "document_upload_empty_response",
                        isBack,
                        context.getString(R.string.upload_error_invalid_response)
                    )
                    }
                } else {
                val responseBody = response.body?.string()
                
                when {
                    // A 5xx may be raised after the upload was already stored. Showing the error
                    // directly could make the user re-upload a side that was accepted, so the
                    // session step is refreshed first. The user sees the generic upload error
                    // message.
                    response.code >= 500 -> {
                        recoverAfterAmbiguousFailure(
                            "document_upload_http_${response.code}",
                            isBack,
                            context.getString(R.string.upload_error_unknown)
                        )
                    }
                    else -> {
                        // Non-5xx failures are definitive rejections, so they are mapped to a
                        // message without refreshing the step.
                        handleErrorResponse(response.code, responseBody, mimeType, password, documentType, countryCode, isBack, captureMethod)
                    }
                }
            }
            } catch (e: Exception) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentUploadManager] Upload failed: ${e.message}")
            // Covers timeouts, I/O errors and exceptions while parsing a successful body. All of
            // these leave the server outcome unknown, so they take the same refresh path as a 5xx.
            recoverAfterAmbiguousFailure(
                "document_upload_exception",
                isBack,
                context.getString(R.string.upload_error_unknown)
            )
            
            // Report failure to event service
            val step = if (isBack) SessionEventStep.DOCUMENT_UPLOAD_BACK else SessionEventStep.DOCUMENT_UPLOAD_FRONT
            val component = if (captureMethod == ImageCaptureMethod.CAMERA_SCAN) SessionEventComponent.DOCUMENT_CAMERA else SessionEventComponent.DOCUMENT_UPLOAD_INPUT
            
            // This runs after the recovery has set the status, so the failed attempt is reported
            // even when recovery ends in NeedBack or Advanced.
            EventService.attemptFailed(step, component, e.message ?: "Unknown error")
            }
        }
    
    /**
     * Refresh the current session step after a failure whose outcome is unknown and
     * set the upload status from it: an error if still on the expected OCR step,
     * NeedBack if the back side is now required, otherwise Advanced.
     */
    private suspend fun recoverAfterAmbiguousFailure(reason: String, isBack: Boolean, errorMessage: String) {
        // The reason string tags which failure triggered the refresh, e.g.
        // "document_upload_http_503".
        val stepData: SessionStepData = StepRecovery.refreshCurrentStepUntilSuccess(reason)
        val currentStep = stepData.currentStep
        val expectedStep = if (isBack) SessionCurrentStep.OCR_BACK else SessionCurrentStep.OCR
        // A failed call may still have been accepted by the server, so the refreshed step decides
        // the outcome. Still on the expected OCR step means nothing was consumed and the error is
        // shown. A front upload that now sits on OCR_BACK is treated like a normal NeedBack. Any
        // other step is reported as Advanced, and the caller follows it instead of retrying.
        _uploadStatus.value = when {
            currentStep == expectedStep -> UploadStatusState.Error(errorMessage)
            !isBack && currentStep == SessionCurrentStep.OCR_BACK -> UploadStatusState.NeedBack
            else -> UploadStatusState.Advanced(currentStep)
        }
    }
    
    /**
     * Update session data from API response
     */
    private fun updateSessionFromResponse(response: NextStepResponse) {
        // Without current session data the response is not applied and nothing is stored.
        val currentData = DiditSdk.sessionStepData ?: return
        val updated = response.applyTo(currentData)
        DiditSdk.updateSessionStepData(updated)
    }
    
    /**
     * Check if the upload status sheet should be shown
     */
    val isShowingStatusSheet: Boolean
        get() = _uploadStatus.value != UploadStatusState.Idle

    /**
     * Reset the upload status to idle.
     */
    fun reset() {
        // Clearing the params turns a later retry() into a plain return to Idle.
        _uploadStatus.value = UploadStatusState.Idle
        lastUploadParams = null
        _needsPassword.value = false
        _isIncorrectPassword.value = false
    }
    
    /**
     * Reset only the password-related state flags without affecting upload params.
     * Use this when cancelling password entry to return to a usable state.
     */
    fun resetPasswordState() {
        // Leaves lastUploadParams intact so a plain retry() is still possible after the prompt is
        // dismissed.
        _needsPassword.value = false
    }
    
    /**
     * Retry the last failed upload.
     */
    suspend fun retry() {
        // Re-sends exactly the stored params, including the password given to the original call.
        lastUploadParams?.let { params ->
            performUpload(
                data = params.data,
                mimeType = params.mimeType,
                documentType = params.documentType,
                countryCode = params.countryCode,
                captureMethod = params.captureMethod,
                isBack = params.isBack,
                password = params.password,
                frontImageData = params.frontImageData,
                videoSegments = params.videoSegments
            )
        } ?: run {
            // No previous upload to retry - reset state
            _uploadStatus.value = UploadStatusState.Idle
        }
    }
    
    /**
     * Retry upload with a new password (for PDF password errors).
     * Retries the last upload with the given password.
     */
    suspend fun retryWithPassword(password: String) {
        // The prompt flags are cleared before the request. handleErrorResponse sets them again if
        // the new password also fails.
        lastUploadParams?.let { params ->
            _needsPassword.value = false
            _isIncorrectPassword.value = false
            
            performUpload(
                data = params.data,
                mimeType = params.mimeType,
                documentType = params.documentType,
                countryCode = params.countryCode,
                captureMethod = params.captureMethod,
                isBack = params.isBack,
                password = password,
                frontImageData = params.frontImageData,
                videoSegments = params.videoSegments
            )
        } ?: run {
            // No previous upload to retry - reset state
            _uploadStatus.value = UploadStatusState.Idle
        }
    }
    
    /**
     * Upload a bitmap as a JPEG image
     * @param image the Bitmap to upload
     * @param documentType type of document
     * @param countryCode ISO 3166-1 alpha-3 country code
     * @param captureMethod capture method (camera scan or file upload)
     * @param isBack whether this is the back side
     * @param frontImage optional front image
     * @param videoSegments optional list of MP4 video segments to upload
     */
    suspend fun uploadDocument(
        image: Bitmap,
        documentType: DocumentType,
        countryCode: String,
        captureMethod: ImageCaptureMethod,
        isBack: Boolean = false,
        frontImage: Bitmap? = null,
        videoSegments: List<ByteArray>? = null
    ) {
        // If preparation fails, lastUploadParams is left unchanged, and a later retry() re-sends
        // the previous upload.
        val preparedImage = ImageProcessor.INSTANCE.prepareForUpload(image, documentType)
        if (preparedImage == null) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentUploadManager] Failed to prepare image for upload")
            _uploadStatus.value = UploadStatusState.Error(
                context.getString(R.string.upload_error_processing_image)
            )
            return
        }
        
        // Compress front image if provided
        val compressedFrontImage = frontImage?.let { ImageProcessor.INSTANCE.compressForFileUpload(it) }
        
        // Store params for retry
        lastUploadParams = UploadParams(
            data = preparedImage,
            mimeType = "image/jpeg",
            documentType = documentType,
            countryCode = countryCode,
            captureMethod = captureMethod,
            isBack = isBack,
            password = null,
            frontImageData = compressedFrontImage,
            videoSegments = videoSegments
        )
        
        // The params are stored before the request, so retry() works after every outcome,
        // including exceptions.
        performUpload(
            data = preparedImage,
            mimeType = "image/jpeg",
            documentType = documentType,
            countryCode = countryCode,
            captureMethod = captureMethod,
            isBack = isBack,
            password = null,
            frontImageData = compressedFrontImage,
            videoSegments = videoSegments
        )
    }
    
    /**
     * Upload raw data with specific MIME type and optional password for encrypted PDFs
     * @param data file data
     * @param mimeType MIME type of the file
     * @param documentType type of document
     * @param countryCode ISO 3166-1 alpha-3 country code
     * @param captureMethod capture method (camera scan or file upload)
     * @param isBack whether this is the back side
     * @param password optional password for encrypted PDFs
     */
    suspend fun uploadDocument(
        data: ByteArray,
        mimeType: String,
        documentType: DocumentType,
        countryCode: String,
        captureMethod: ImageCaptureMethod,
        isBack: Boolean = false,
        password: String? = null
    ) {
        // Store params for retry
        lastUploadParams = UploadParams(
            data = data,
            mimeType = mimeType,
            documentType = documentType,
            countryCode = countryCode,
            captureMethod = captureMethod,
            isBack = isBack,
            password = password,
            frontImageData = null,
            videoSegments = null
        )
        
        // Raw uploads never send a front-camera image or video segments.
        performUpload(
            data = data,
            mimeType = mimeType,
            documentType = documentType,
            countryCode = countryCode,
            captureMethod = captureMethod,
            isBack = isBack,
            password = password,
            frontImageData = null,
            videoSegments = null
        )
    }
}
