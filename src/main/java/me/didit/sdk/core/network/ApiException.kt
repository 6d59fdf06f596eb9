package me.didit.sdk.core.network

/** A request that the backend answered with an error status, and the message it gave. */
class ApiException(val statusCode: Int, message: String) : Exception(message) {
    /** The backend refused the session (403): its token is no longer valid. */
    val isForbidden: Boolean get() = statusCode == 403
}
