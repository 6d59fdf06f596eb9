// Stand-in for androidx.camera.camera2.interop.Camera2CameraInfo under its obfuscated name.
package unnamed

import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraInfo

class ye0 private constructor(info: CameraInfo) : Camera2CameraInfo(info) {
    /** getCameraId. */
    fun c(): String = cameraId

    companion object {
        /** Camera2CameraInfo.from(info). */
        @JvmStatic
        fun a(info: CameraInfo): ye0 = ye0(info)
    }
}
