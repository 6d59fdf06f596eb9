/*
 * Uploads a captured face image and any recorded video segments to the face analysis endpoint, and
 * publishes progress through a state flow. uploadFace runs on the IO dispatcher and moves the
 * state from Uploading to Processing, then to Success or Error. Each call stores its arguments so
 * that retry can replay the same upload, and reset clears both the state and those arguments.
 * Failures go through setErrorState, which refreshes the session's current step to decide whether
 * an immediate retry is offered. HTTP errors first try to turn server feedback into a localized
 * message.
 */
package me.didit.sdk.features.face

import android.content.Context
import android.graphics.Bitmap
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
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.camera.ImageProcessor
import me.didit.sdk.features.face.models.FaceUploadState
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.SessionCurrentStep
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Handles face image upload and response processing for passive liveness.
 */
class FaceUploadManager(private val context: Context) {
    /**
     * The 120-second read and write limits cover a request body that can carry several video
     * files, on a call that returns only after analysis finishes.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()

    private val gson = Gson()

    /**
     * The state starts as Idle. isShowingStatusSheet stays true for every other state, including
     * Success and Error, until reset sets it back to Idle.
     */
    private val _state = MutableStateFlow<FaceUploadState>(FaceUploadState.Idle)
    val state: StateFlow<FaceUploadState> = _state.asStateFlow()

    data class UploadParams(
        val image: Bitmap,
        val videoSegmentPaths: List<String>,
        val isAuto: Boolean
    )

    /**
     * This is set at the very start of every uploadFace, before any check, so retry replays the
     * latest attempt even when that attempt failed early. Only reset clears it, and it keeps a
     * reference to the bitmap.
     */
    private var lastUploadParams: UploadParams? = null

    val isShowingStatusSheet: Boolean
        get() = _state.value != FaceUploadState.Idle

    fun reset() {
        _state.value = FaceUploadState.Idle
        lastUploadParams = null
    }

    /**
     * Retry the last upload attempt.
     */
    suspend fun retry() {
        // If uploadFace has not run since the last reset, retry returns without doing anything.
        val params = lastUploadParams ?: return
        uploadFace(params.image, params.videoSegmentPaths, params.isAuto)
    }

    /**
     * Upload a captured face image for passive liveness.
     * Blocking: waits for analysis to complete before returning.
     *
     * @param image The captured face image
     * @param isAuto True if auto-captured, false if manually captured
     */
    suspend fun uploadFace(
        image: Bitmap,
        videoSegmentPaths: List<String> = emptyList(),
        isAuto: Boolean = false
    ) {
        // Save params for retry
        lastUploadParams = UploadParams(image, videoSegmentPaths, isAuto)

        // Compression, file reads and the blocking execute call all run inside this IO block. Each
        // return@withContext leaves only this block, and uploadFace then ends normally.
        withContext(Dispatchers.IO) {
        try {
            // Perform upload
            _state.value = FaceUploadState.Uploading

            // Compress image
            val imageBytes = ImageProcessor.INSTANCE.compress(image, 300)
            if (imageBytes == null) {
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FaceUploadManager] Failed to compress face image")
                // setErrorState suspends while the step refresh runs, so the state stays Uploading
                // until the refreshed step arrives.
                setErrorState(context.getString(R.string.face_upload_error))
                return@withContext
            }

            // Get session token
            val sessionToken = ApiClient.INSTANCE.getSessionToken()
            if (sessionToken == null) {
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FaceUploadManager] No session token")
                setErrorState(context.getString(R.string.upload_error_no_session))
                return@withContext
            }

            // Show processing state
            _state.value = FaceUploadState.Processing

            // Build multipart request
            val multipartBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("is_photo_auto_captured", if (isAuto) "true" else "false")
                .addFormDataPart("locale", DiditSdk.getLanguageCode())

            // Add image
            multipartBuilder.addFormDataPart(
                "image",
                "passive-liveness.jpg",
                imageBytes.toRequestBody("image/jpeg".toMediaType())
            )

            // Add video segments that exist on disk
            for ((index, path) in videoSegmentPaths.withIndex()) {
                // A path whose file is missing is skipped, but the index still advances. For
                // example, paths [a, missing, c] produce the parts video_0 and video_2.
                val file = File(path)
                if (file.exists()) {
                    // This reads the whole segment into memory before it is added to the body.
                    val bytes = file.readBytes()
                    multipartBuilder.addFormDataPart(
                        "video_$index",
                        "${index}_face.mp4",
                        bytes.toRequestBody("video/mp4".toMediaType())
                    )
                }
            }

            DeviceFingerprintTransport.addMultipartPayload(multipartBuilder, context)

            val requestBody = multipartBuilder.build()

            // Build request
            val url = ApiConfig.INSTANCE.url("/v1/face/analyze/")
            val request = DeviceFingerprintTransport.addHeaders(
                Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .addHeader("Session-Token", sessionToken),
                context
            ).build()

            if (SdkLogger.isEnabled) Log.d("DiditSDK", "[FaceUploadManager] Uploading face to $url")

            // Execute request
            val response = okHttpClient.newCall(request).execute()
            // The body is read once, before the status is checked, so that handleErrorResponse can
            // parse the error payload.
            val responseBody = response.body?.string()

            if (!response.isSuccessful) {
                handleErrorResponse(response.code, responseBody)
                return@withContext
            }

            if (responseBody == null) {
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FaceUploadManager] Empty response body")
                setErrorState(context.getString(R.string.face_upload_error))
                return@withContext
            }

            // Parse response
            val nextStepResponse = gson.fromJson(responseBody, NextStepResponse::class.java)

            // A 2xx reply whose valid flag is false is treated like a failure and goes through the
            // step refresh.
            if (!nextStepResponse.valid) {
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FaceUploadManager] Response invalid")
                setErrorState(context.getString(R.string.face_upload_error))
                return@withContext
            }

            // Update session with new data
            updateSessionFromResponse(nextStepResponse)

            val nextStep = nextStepResponse.nextStepEnum
            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[FaceUploadManager] Upload successful, next step: $nextStep")

            // Success is published only after the session step data has been updated.
            _state.value = FaceUploadState.Success(nextStepResponse)

        } catch (e: Exception) {
            // Any exception from the steps above lands here, such as a network error, malformed
            // JSON or an unreadable segment file. Only this path and handleErrorResponse report
            // attemptFailed; the early-return errors above do not.
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FaceUploadManager] Upload failed: ${e.message}")
            setErrorState(context.getString(R.string.face_upload_error))
            EventService.attemptFailed(
                SessionEventStep.FACE_PASSIVE_LIVENESS,
                SessionEventComponent.FACE_CAMERA,
                e.message ?: "Unknown error"
            )
        }
        } // end withContext
    }

    private suspend fun handleErrorResponse(statusCode: Int, body: String?) {
        if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FaceUploadManager] Upload failed with status: $statusCode")

        var errorMessage = context.getString(R.string.face_upload_error)

        // Try to extract feedback codes from error response
        if (body != null) {
            try {
                // A body that is not a JSON object, or a feedback_codes field that is not an
                // array, throws here and leaves the default message in place.
                val json = JsonParser.parseString(body).asJsonObject
                val feedbackCodes = json.getAsJsonArray("feedback_codes")
                val firstCode = feedbackCodes?.firstOrNull()?.asString
                val detailMessage = json.get("detail")?.asString

                // Map feedback code to friendly message, else fall back to the server's detail
                val resId = firstCode?.let { FaceUploadManagerKt.FACE_FEEDBACK_STRINGS[it] }
                // The message is chosen in this order: a mapped first feedback code, then the
                // server's detail, then the default. For example,
                // {"feedback_codes":["X"],"detail":"d"} with X absent from the map yields "d".
                if (resId != null) {
                    errorMessage = context.getString(resId)
                } else if (detailMessage != null) {
                    errorMessage = detailMessage
                }
            } catch (e: Exception) {
                // Use default message
            }
        }

        // A 5xx status goes through the step refresh. Any other failing status, such as 422,
        // publishes an Error with retry allowed and no step, without any refresh.
        if (statusCode >= 500) {
            setErrorState(errorMessage)
        } else {
            _state.value = FaceUploadState.Error(errorMessage, true, null)
        }

        EventService.attemptFailed(
            SessionEventStep.FACE_PASSIVE_LIVENESS,
            SessionEventComponent.FACE_CAMERA,
            "HTTP $statusCode: $errorMessage"
        )
    }

    private suspend fun setErrorState(message: String) {
        // The error is published only after StepRecovery returns step data for the tag
        // face_upload_error.
        val stepData = StepRecovery.refreshCurrentStepUntilSuccess("face_upload_error")
        val currentStep = stepData.currentStep
        // An in-place retry is offered only while the session is still at one of these four face
        // steps. Otherwise the error carries the step the session is now at.
        val immediateRetryAvailable = currentStep == SessionCurrentStep.FACE ||
            currentStep == SessionCurrentStep.LIVENESS ||
            currentStep == SessionCurrentStep.FACE_MATCH ||
            currentStep == SessionCurrentStep.AGE_ESTIMATION
        _state.value = FaceUploadState.Error(
            message,
            immediateRetryAvailable,
            if (immediateRetryAvailable) null else currentStep
        )
    }

    /**
     * Update DiditSdk session step data from API response.
     */
    private fun updateSessionFromResponse(response: NextStepResponse) {
        // If no session step data is stored, the response is not applied, but uploadFace still
        // publishes Success.
        val currentData = DiditSdk.sessionStepData ?: return
        DiditSdk.updateSessionStepData(response.applyTo(currentData))
    }
}
