// Stand-in for androidx.camera.core.ImageCaptureException under its obfuscated name.
package unnamed

import androidx.camera.core.ImageCaptureException

class y93(imageCaptureError: Int, message: String, cause: Throwable?) : ImageCaptureException(imageCaptureError, message, cause)
