// Stand-in for androidx.camera.core.CameraSelector under its obfuscated name: the readable
// CameraSelector (stubs/androidx/camera) is one, so both names go where the other is taken.
package unnamed

import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector

abstract class il0 {
    /** CameraSelector.Builder. */
    class a {
        private val builder = CameraSelector.Builder()

        /** addCameraFilter(filter), the filter taking and giving xj0 (CameraInfo). */
        @Suppress("UNCHECKED_CAST")
        fun a(filter: (List<xj0>) -> List<xj0>): a = apply {
            builder.addCameraFilter(CameraFilter { infos -> filter(infos as List<xj0>) as List<CameraInfo> })
        }

        /** build. */
        fun b(): CameraSelector = builder.build()
    }

    // Read on each use: CameraSelector extends il0, so a field copied while the classes initialise
    // would stay null when CameraSelector is the first of the two to be used.
    companion object {
        /** DEFAULT_FRONT_CAMERA. */
        val c: il0 get() = CameraSelector.DEFAULT_FRONT_CAMERA

        /** DEFAULT_BACK_CAMERA. */
        val d: il0 get() = CameraSelector.DEFAULT_BACK_CAMERA
    }
}
