// Stand-in for androidx.camera.core.ImageCapture under its obfuscated name.
package unnamed

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.util.concurrent.Executor

class u93 private constructor(builder: b) : ImageCapture(builder) {
    /** takePicture(executor, callback). */
    fun W0(executor: Executor, callback: f) = takePicture(executor, callback)

    /** ImageCapture.Builder. */
    class b : ImageCapture.Builder() {
        /** setCaptureMode(mode). */
        fun h(mode: Int): b = apply { setCaptureMode(mode) }

        /** build. */
        fun e(): u93 = u93(this)
        override fun build(): ImageCapture = e()
    }

    /** ImageCapture.OnImageCapturedCallback, whose onError takes the y93 (ImageCaptureException). */
    abstract class f : ImageCapture.OnImageCapturedCallback() {
        open fun onError(exception: y93) {}

        final override fun onError(exception: ImageCaptureException) =
            onError(exception as? y93 ?: y93(exception.imageCaptureError, exception.message ?: "", exception))
    }
}
