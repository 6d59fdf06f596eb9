// Stand-in for androidx.camera.core.CameraInfo under its obfuscated name.
package unnamed

import androidx.camera.core.CameraInfo

interface xj0 : CameraInfo {
    /** hasFlashUnit. */
    fun m(): Boolean = hasFlashUnit()
}
