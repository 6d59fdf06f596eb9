package me.didit.sdk.core.utils

/** The SDK's logging switch: log lines are written only while it is on. */
object SdkLogger {
    var isEnabled: Boolean = false
}
