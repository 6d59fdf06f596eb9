package me.didit.sdk.features.kyb

/**
 * US state with its code and display name
 */
data class UsState(
    val code: String,
    val name: String
)
