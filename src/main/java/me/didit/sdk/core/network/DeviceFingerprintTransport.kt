package me.didit.sdk.core.network

import android.content.Context
import me.didit.sdk.core.utils.DeviceIdentifier
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.Request

/** Carries the device's identity along with the SDK's requests, as headers and as a JSON field. */
object DeviceFingerprintTransport {
    /** The body with the device's fingerprint added as "device_fingerprint"; without a context, the body as it is. */
    fun enrichJsonPayload(body: Map<String, Any?>, context: Context?): Map<String, Any?> {
        context ?: return body
        return body + ("device_fingerprint" to fingerprint(context))
    }

    /** A JSON object body with the device's fingerprint added, as [enrichJsonPayload] does; another body as it is. */
    fun enrichJsonString(body: String, context: Context?): String {
        context ?: return body
        val obj = runCatching { Gson().fromJson(body, JsonObject::class.java) }.getOrNull() ?: return body
        obj.add("device_fingerprint", Gson().toJsonTree(fingerprint(context)))
        return GsonBuilder().serializeNulls().create().toJson(obj)
    }

    /** Adds the device id and, when the caller has one, its device session id. */
    fun addHeaders(builder: Request.Builder, context: Context?, deviceSessionId: String? = null): Request.Builder {
        context?.let { builder.header("Device-Id", DeviceIdentifier.getDeviceId(it)) }
        deviceSessionId?.let { builder.header("Device-Session-Id", it) }
        return builder
    }

    /** Adds the device's fingerprint to a multipart body as the JSON part "device_fingerprint"; nothing without a context. */
    fun addMultipartPayload(builder: MultipartBody.Builder, context: Context?): MultipartBody.Builder {
        context ?: return builder
        return builder.addFormDataPart("device_fingerprint", Gson().toJson(fingerprint(context)))
    }

    /** The device's payload with its id, as the "device_fingerprint" field carries it. */
    private fun fingerprint(context: Context): Map<String, Any?> = DeviceIdentifier.makePayload(context) + ("device_id" to DeviceIdentifier.getDeviceId(context))
}
