// Stand-in for androidx.camera.core.Camera under its obfuscated name.
package unnamed

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl

interface bh0 : Camera {
    /** getCameraControl. */
    fun a(): CameraControl = cameraControl

    /** getCameraInfo. */
    fun c(): xj0 = cameraInfo as xj0
}
