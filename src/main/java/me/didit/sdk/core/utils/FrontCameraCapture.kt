package me.didit.sdk.core.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Takes one picture with the front camera, without a preview, while the document is being scanned
 * (it is matched against the portrait on the document). Null when the camera may not be used, there
 * is no front camera, or no picture comes within [TIMEOUT_MILLIS].
 */
object FrontCameraCapture {
    private const val TIMEOUT_MILLIS = 5_000L

    suspend fun capture(context: Context): Bitmap? {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return null
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val executor = Executors.newSingleThreadExecutor()
        return try {
            withContext(Dispatchers.IO) {
                val provider = ProcessCameraProvider.getInstance(context).get()
                if (CameraSelector.DEFAULT_FRONT_CAMERA.filter(provider.availableCameraInfos).isEmpty()) return@withContext null
                val capture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
                owner.registry.currentState = Lifecycle.State.RESUMED
                provider.bindToLifecycle(owner, CameraSelector.DEFAULT_FRONT_CAMERA, capture)
                withTimeoutOrNull(TIMEOUT_MILLIS) {
                    suspendCancellableCoroutine { continuation ->
                        capture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
                            override fun onCaptureSuccess(image: ImageProxy) {
                                val bitmap = image.use {
                                    val buffer = it.planes[0].buffer
                                    val bytes = ByteArray(buffer.remaining()).also(buffer::get)
                                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                }
                                continuation.resume(bitmap)
                            }

                            override fun onError(exception: ImageCaptureException) {
                                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FrontCameraCapture] ${exception.message}")
                                continuation.resume(null)
                            }
                        })
                    }
                }
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FrontCameraCapture] ${e.message}")
            null
        } finally {
            withContext(Dispatchers.Main.immediate) { owner.registry.currentState = Lifecycle.State.DESTROYED }
            executor.shutdown()
        }
    }
}
