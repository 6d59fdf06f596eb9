package me.didit.sdk.core.ml

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.utils.SdkLogger
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches the detection models from the verification backend once and keeps them in the app's files
 * directory; later calls answer the kept file. Null when the model cannot be fetched.
 */
object ModelDownloader {
    internal const val DOCUMENT_MODEL = "document_detector.tflite"
    internal const val FACE_MODEL = "face_detector.tflite"
    private const val MODELS_PATH = "/v1/sdk/models/"

    private val client by lazy {
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
    }
    private val lock = Any()

    /** The document detector's model file, or null. */
    suspend fun ensureModelAvailable(context: Context): File? = ensure(context, DOCUMENT_MODEL)

    /** The face detector's model file, or null. */
    suspend fun ensureFaceModelAvailable(context: Context): File? = ensure(context, FACE_MODEL)

    private suspend fun ensure(context: Context, name: String): File? = withContext(Dispatchers.IO) {
        synchronized(lock) {
            val directory = File(context.filesDir, "didit_models").apply { mkdirs() }
            val file = File(directory, name)
            if (file.isFile && file.length() > 0) return@withContext file
            try {
                val request = Request.Builder().url(ApiConfig.INSTANCE.url(MODELS_PATH + name)).get().build()
                client.newCall(request).execute().use { response ->
                    val body = response.body.bytes()
                    if (!response.isSuccessful || body.isEmpty()) {
                        if (SdkLogger.isEnabled) Log.e("DiditSDK", "[ModelDownloader] $name: HTTP ${response.code}")
                        return@withContext null
                    }
                    val partial = File(directory, "$name.part")
                    partial.writeBytes(body)
                    if (!partial.renameTo(file)) {
                        partial.delete()
                        return@withContext null
                    }
                }
                if (SdkLogger.isEnabled) Log.i("DiditSDK", "[ModelDownloader] $name downloaded (${file.length()} bytes)")
                file
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[ModelDownloader] $name: ${e.message}")
                null
            }
        }
    }
}
