package me.didit.sdk.core.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the device's headers to every request of ApiClient's REST service, and the session token once one is set. */
class HeaderInterceptor(private val context: Context) : Interceptor {
    @Volatile
    var sessionToken: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = DeviceFingerprintTransport.addHeaders(chain.request().newBuilder(), context)
        sessionToken?.let { builder.header("Session-Token", it) }
        return chain.proceed(builder.build())
    }
}
