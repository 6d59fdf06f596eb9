package me.didit.sdk.core.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the session token to every request of ApiClient's REST service, once a token is set. */
class HeaderInterceptor(private val context: Context) : Interceptor {
    @Volatile
    var sessionToken: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionToken ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Session-Token", token).build())
    }
}
