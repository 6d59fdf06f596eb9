package me.didit.sdk.features.nfc

/** A failed NFC request: the HTTP status, or 0 when the failure came before or after the HTTP exchange. */
class NfcApiException(message: String, val statusCode: Int) : Exception(message)
