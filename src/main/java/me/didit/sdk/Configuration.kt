package me.didit.sdk

import me.didit.sdk.core.localization.SupportedLanguage

/** Options for a verification, passed to [DiditSdk.startVerification]. */
data class Configuration(
    /** The UI and API language; null follows the device. */
    val languageLocale: SupportedLanguage? = null,
    val loggingEnabled: Boolean = false,
    /** A font resource name of the host app; null keeps the SDK's font. */
    val fontFamily: String? = null,
    val showCloseButton: Boolean = true,
    val showExitConfirmation: Boolean = true,
    /** Ends the flow on completion without showing the done screen. */
    val closeOnComplete: Boolean = false,
    val showDocumentCameraSwitchButton: Boolean = true,
    val showLivenessCameraSwitchButton: Boolean = true,
    val defaultDocumentCamera: CameraLens = CameraLens.BACK,
    val defaultLivenessCamera: CameraLens = CameraLens.FRONT
) {
    companion object {
        val DEFAULT = Configuration()
    }
}
