package me.didit.sdk.models

import com.google.gson.annotations.SerializedName

/** Body of the session creation from a workflow. */
data class SessionCreationPayload(
    @SerializedName("vendor_data") val vendorData: String?,
    @SerializedName("lang") val lang: String,
    @SerializedName("hardware_fingerprint") val hardwareFingerprint: String,
    @SerializedName("device_information") val deviceInformation: Map<String, Any?>
)
