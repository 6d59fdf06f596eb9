package me.didit.sdk.features.face.webview

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.gson.JsonParser
import me.didit.sdk.core.utils.SdkLogger

/** The name under which the liveness web app finds the SDK's message bridge (`window.AndroidBridge`). */
const val ACTIVE_LIVENESS_BRIDGE = "AndroidBridge"

/**
 * Hosts the active liveness web app (3D or flashing) at [url]. [onReady] runs when the page has
 * loaded; the page reports its end through the bridge with `postMessage(json)`:
 * `{"type":"completed"}` runs [onComplete], `{"type":"error","code":…,"message":…}` runs [onError]
 * with the code (an ActiveLivenessErrorCode's) and message. A page that cannot load is a
 * `network_error`. The page may use the camera; the step checked the app's camera permission
 * before opening it. Java callers pass their own function types, hence `Any?`.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ActiveLivenessWebView(
    url: String,
    onReady: () -> Any?,
    onComplete: () -> Any?,
    onError: (String, String?) -> Any?,
) {
    val ready by rememberUpdatedState(onReady)
    val complete by rememberUpdatedState(onComplete)
    val error by rememberUpdatedState(onError)
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                webChromeClient = object : WebChromeClient() {
                    override fun onPermissionRequest(request: PermissionRequest) {
                        val camera = request.resources.filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }
                        if (camera.isEmpty()) request.deny() else request.grant(camera.toTypedArray())
                    }
                }
                webViewClient = object : WebViewClient() {
                    private var failed = false

                    override fun onPageFinished(view: WebView, url: String?) {
                        if (!failed) ready()
                    }

                    override fun onReceivedError(view: WebView, request: WebResourceRequest, failure: WebResourceError) {
                        if (request.isForMainFrame) {
                            failed = true
                            error("network_error", failure.description?.toString())
                        }
                    }
                }
                // The web app calls the bridge on a background thread; its messages are handled on the main one
                val main = Handler(Looper.getMainLooper())
                addJavascriptInterface(object {
                    @JavascriptInterface
                    fun postMessage(message: String) {
                        main.post { handleMessage(message, { complete() }, { code, text -> error(code, text) }) }
                    }
                }, ACTIVE_LIVENESS_BRIDGE)
                loadUrl(url)
            }
        },
        modifier = Modifier.fillMaxSize(),
        onRelease = { it.destroy() },
    )
}

private fun handleMessage(message: String, onComplete: () -> Unit, onError: (String, String?) -> Unit) {
    val json = try {
        JsonParser.parseString(message).asJsonObject
    } catch (e: Exception) {
        if (SdkLogger.isEnabled) Log.w("DiditSDK", "[ActiveLivenessWebView] Unreadable message: $message")
        return
    }
    fun field(name: String) = json.get(name)?.takeUnless { it.isJsonNull }?.asString
    when (field("type")) {
        "completed" -> onComplete()
        "error" -> onError(field("code") ?: "unknown", field("message"))
        else -> if (SdkLogger.isEnabled) Log.i("DiditSDK", "[ActiveLivenessWebView] Message: $message")
    }
}
