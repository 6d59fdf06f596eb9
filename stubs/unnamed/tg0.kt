// Stand-in for androidx.camera.camera2.interop.Camera2Interop.Extender under its obfuscated name.
package unnamed

import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.ExtendableBuilder

class tg0<T>(builder: ExtendableBuilder<T>) : Camera2Interop.Extender<T>(builder) {
    /** setPhysicalCameraId(id). */
    fun b(id: String): tg0<T> = apply { setPhysicalCameraId(id) }
}
