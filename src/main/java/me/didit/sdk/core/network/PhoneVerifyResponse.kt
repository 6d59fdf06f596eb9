package me.didit.sdk.core.network

import com.google.gson.annotations.SerializedName

/** The answer to a request for a phone code. */
data class PhoneVerifyResponse(
    @SerializedName("is_code_sent") val isCodeSent: Boolean = false,
    @SerializedName("code_size") val codeSize: Int? = null,
    @SerializedName("next_step") val nextStep: String? = null
)
