package me.didit.sdk.models.session

/** Why the reviewer asked for a step again: the feature it concerns and the reason code. */
data class ResubmitReason(
    val feature: String,
    val reason: String
)
