// Stand-in for androidx.camera.core.ImageCapture and ImageCaptureException (CameraX is not served):
// takePicture answers with the bound camera's image as a JPEG photo, or fails when the use case is
// not bound or the camera has no image.
package androidx.camera.core

import host.Cameras
import java.util.concurrent.Executor
import unnamed.y93

open class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)

open class ImageCapture internal constructor(builder: Builder) : UseCase() {
    val captureMode: Int = builder.captureMode

    init {
        physicalCameraId = builder.physicalCameraId
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {}
        open fun onError(exception: ImageCaptureException) {}
    }

    /** takePicture(executor, callback): the callback runs on [executor]. */
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        val camera = boundCamera
        val file = camera?.let { Cameras.image(it.cameraInfo.cameraId) }
        executor.execute {
            if (camera == null) {
                callback.onError(y93(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null))
                return@execute
            }
            val photo = try {
                file?.let { HostFrames.jpeg(it) }
            } catch (e: Exception) {
                null
            }
            if (photo == null) {
                callback.onError(y93(ERROR_CAPTURE_FAILED, "The camera delivered no picture", null))
            } else {
                callback.onCaptureSuccess(HostImage(photo.width, photo.height, android.graphics.ImageFormat.JPEG, photo.bytes, 1, System.nanoTime()))
            }
        }
    }

    open class Builder : ExtendableBuilder<ImageCapture> {
        override var physicalCameraId: String? = null
        internal var captureMode = CAPTURE_MODE_MINIMIZE_LATENCY

        fun setCaptureMode(mode: Int): Builder = apply { captureMode = mode }
        open fun build(): ImageCapture = ImageCapture(this)
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val ERROR_UNKNOWN = 0
        const val ERROR_CAPTURE_FAILED = 2
        const val ERROR_INVALID_CAMERA = 5
    }
}
