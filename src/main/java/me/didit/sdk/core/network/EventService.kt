package me.didit.sdk.core.network

import android.util.Log
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.SessionEventType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Records the user's way through the session on the backend. Posting never blocks or fails the flow. */
object EventService {
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val gson = Gson()

    /**
     * Posts one event of the current session, with the file it concerns when there is one; without
     * a session there is nothing to post to.
     */
    fun sendEvent(
        type: SessionEventType,
        component: SessionEventComponent,
        step: SessionEventStep,
        properties: Map<String, Any?> = emptyMap(),
        file: ByteArray? = null
    ) {
        val sessionId = DiditSdk.getSessionId() ?: return
        val token = DiditSdk.sessionToken ?: return
        val event = mapOf("event_type" to type.value, "component" to component.value, "step" to step.value)
        val metadata = gson.toJson(properties)
        val body = if (file == null) {
            gson.toJson(event + ("metadata" to properties)).toRequestBody("application/json".toMediaType())
        } else {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                event.forEach { (name, value) -> addFormDataPart(name, value) }
                addFormDataPart("metadata", metadata)
                addFormDataPart("file", "file", file.toRequestBody("application/octet-stream".toMediaType()))
            }.build()
        }
        val request = Request.Builder()
            .url(ApiConfig.INSTANCE.url(ApiConfig.Endpoints.INSTANCE.events(sessionId)))
            .header("Session-Token", token)
            .post(body)
            .build()
        scope.launch {
            try {
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful && SdkLogger.isEnabled) {
                        Log.w("DiditSDK", "[EventService] ${type.value} rejected with status ${response.code}")
                    }
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) Log.w("DiditSDK", "[EventService] ${type.value} not sent: ${e.message}")
            }
        }
    }

    /** The user pressed a button: what it says, with what else the screen adds. */
    fun buttonClicked(
        component: SessionEventComponent,
        step: SessionEventStep,
        buttonAction: String,
        additionalProperties: Map<String, Any?> = emptyMap()
    ) = sendEvent(SessionEventType.BUTTON_CLICKED, component, step, mapOf("button_action" to buttonAction) + additionalProperties)

    /** A step's attempt failed: the backend's detail, on the component where it happened. */
    fun attemptFailed(step: SessionEventStep, component: SessionEventComponent, detail: String) =
        sendEvent(SessionEventType.ATTEMPT_FAILED, component, step, mapOf("detail" to detail))

    /** The user chose a document image from the device; the file goes with its hash and type. */
    fun documentUploaded(isFront: Boolean, imageData: ByteArray, imageHash: String, mimeType: String) = sendEvent(
        SessionEventType.FILE_UPLOADED, SessionEventComponent.DOCUMENT_UPLOAD_INPUT,
        if (isFront) SessionEventStep.DOCUMENT_UPLOAD_FRONT else SessionEventStep.DOCUMENT_UPLOAD_BACK,
        mapOf("file_hash" to imageHash, "file_type" to mimeType, "is_front" to isFront), imageData
    )

    /**
     * A step's screen was shown, on the component it opens with (the face camera, for the one step
     * that reports it).
     */
    fun stepRendered(step: SessionEventStep, component: SessionEventComponent = SessionEventComponent.FACE_CAMERA) =
        sendEvent(SessionEventType.STEP_RENDERED, component, step)

    /** A camera went wrong: its error code, a message, and what else the screen knows. */
    fun cameraErrorLog(
        errorCode: String,
        step: SessionEventStep,
        component: SessionEventComponent,
        message: String? = null,
        details: Map<String, Any?> = emptyMap()
    ) = sendEvent(
        SessionEventType.LOG, component, step,
        mapOf("level" to "error", "error_code" to errorCode, "message" to message, "details" to details)
    )

    /** The camera took a document picture; it goes (small JPEG) with its hash. */
    fun documentCaptured(isFront: Boolean, data: ByteArray, hash: String) = sendEvent(
        SessionEventType.FILE_UPLOADED, SessionEventComponent.DOCUMENT_CAMERA,
        if (isFront) SessionEventStep.DOCUMENT_CAPTURE_FRONT else SessionEventStep.DOCUMENT_CAPTURE_BACK,
        mapOf("file_hash" to hash, "file_type" to "image/jpeg", "is_front" to isFront, "capture_method" to "CAMERA_SCAN"), data
    )

    /**
     * The user chose a proof-of-address document: its hash and type, with the file itself when there
     * is one to send (the caller leaves PDFs out).
     */
    fun poaUploaded(file: ByteArray?, sha256Hash: String, mimeType: String) = sendEvent(
        SessionEventType.FILE_UPLOADED, SessionEventComponent.POA_UPLOAD_INPUT, SessionEventStep.DOCUMENT_POA_UPLOAD,
        mapOf("file_hash" to sha256Hash, "file_type" to mimeType), file
    )

    /** The lowercase hex SHA-256 of [data]. */
    fun sha256Hash(data: ByteArray): String =
        java.security.MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }
}
