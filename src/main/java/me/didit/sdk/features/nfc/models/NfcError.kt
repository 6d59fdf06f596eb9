package me.didit.sdk.features.nfc.models

import android.content.Context
import me.didit.sdk.R

/** Why a chip read or its upload did not go through; [getDisplayMessage] is what the step shows. */
sealed class NfcError(val message: String) {
    object NfcNotAvailable : NfcError("NFC is not available on this device")
    object NfcDisabled : NfcError("NFC is disabled")
    object NoMrzKey : NfcError("No MRZ key to access the chip")
    object TagLost : NfcError("The document moved away from the reader")
    object AuthenticationFailed : NfcError("The chip refused the access key")
    object DataReadFailed : NfcError("The chip data could not be read")
    object SessionCancelled : NfcError("Scanning cancelled")
    class ReaderError(message: String) : NfcError(message)
    class UploadFailed(message: String?) : NfcError(message ?: "Upload failed")
    class Unknown(message: String) : NfcError(message)

    /** The text for this error in the context's language; errors that carry a message show it. */
    fun getDisplayMessage(context: Context): String = when (this) {
        NfcNotAvailable -> context.getString(R.string.nfc_error_not_available)
        NfcDisabled -> context.getString(R.string.nfc_error_disabled)
        NoMrzKey -> context.getString(R.string.nfc_error_no_mrz_key)
        TagLost -> context.getString(R.string.nfc_error_tag_lost)
        AuthenticationFailed -> context.getString(R.string.nfc_error_authentication_failed)
        DataReadFailed -> context.getString(R.string.nfc_error_data_read_failed)
        SessionCancelled -> context.getString(R.string.nfc_error_session_cancelled)
        is ReaderError, is UploadFailed, is Unknown -> message
    }
}
