package me.didit.sdk.features.nfc.models

import com.google.gson.annotations.SerializedName

/** The data groups sent to the backend, each as the hex of its bytes; a group not read is null. */
data class NfcDataGroups(
    @SerializedName("dg1") val dg1: String?,
    @SerializedName("dg2") val dg2: String?,
    @SerializedName("dg7") val dg7: String?,
    @SerializedName("dg11") val dg11: String?,
)
