package me.didit.sdk.ui.flow

/** What the error screen says, and whether it offers to try again. */
data class ErrorConfig(
    val title: String,
    val description: String,
    val isRetryable: Boolean
) {
    companion object {
        val DEFAULT = ErrorConfig(
            title = "Something went wrong",
            description = "We could not continue your verification. Please try again.",
            isRetryable = true
        )

        val SESSION_EXPIRED = ErrorConfig(
            title = "Session expired",
            description = "This verification session has expired. Please start a new one.",
            isRetryable = false
        )
    }
}
