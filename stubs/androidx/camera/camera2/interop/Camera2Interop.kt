// Stand-in for androidx.camera.camera2.interop.Camera2Interop.Extender and Camera2CameraInfo (CameraX
// is not served): a use case asks for a physical camera by its Camera2 id; a CameraInfo tells its
// Camera2 id.
package androidx.camera.camera2.interop

import androidx.camera.core.CameraInfo
import androidx.camera.core.ExtendableBuilder
import androidx.camera.core.HostCameraInfo

object Camera2Interop {
    open class Extender<T>(private val builder: ExtendableBuilder<T>) {
        /** setPhysicalCameraId(id). */
        fun setPhysicalCameraId(id: String): Extender<T> = apply { builder.physicalCameraId = id }
    }
}

open class Camera2CameraInfo protected constructor(private val info: CameraInfo) {
    /** getCameraId. */
    val cameraId: String
        get() = (info as HostCameraInfo).cameraId

    companion object {
        /** from(info). */
        @JvmStatic
        fun from(info: CameraInfo): Camera2CameraInfo = Camera2CameraInfo(info)
    }
}
