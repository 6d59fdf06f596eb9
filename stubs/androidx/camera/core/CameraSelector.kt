// Stand-in for androidx.camera.core.CameraSelector and CameraFilter (CameraX is not served): a
// selector keeps the cameras of one lens facing (when it names one) that pass its filters, in the
// order they come; the first one is bound. It is an il0, the obfuscated name the project's Kotlin
// files give it.
package androidx.camera.core

import unnamed.il0

fun interface CameraFilter {
    fun filter(cameraInfos: List<CameraInfo>): List<CameraInfo>
}

open class CameraSelector internal constructor(
    val lensFacing: Int?,
    val cameraFilters: List<CameraFilter>,
) : il0() {
    /** filter(cameraInfos): the cameras this selector keeps. */
    open fun filter(cameraInfos: List<CameraInfo>): List<CameraInfo> {
        var kept = if (lensFacing == null) cameraInfos else cameraInfos.filter { it.lensFacing == lensFacing }
        for (f in cameraFilters) kept = f.filter(kept)
        return kept
    }

    open class Builder {
        private var lensFacing: Int? = null
        private val filters = mutableListOf<CameraFilter>()

        fun requireLensFacing(lensFacing: Int): Builder = apply { this.lensFacing = lensFacing }
        fun addCameraFilter(filter: CameraFilter): Builder = apply { filters += filter }
        fun build(): CameraSelector = CameraSelector(lensFacing, filters.toList())
    }

    companion object {
        const val LENS_FACING_UNKNOWN = -1
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
        const val LENS_FACING_EXTERNAL = 2

        @JvmField
        val DEFAULT_FRONT_CAMERA: CameraSelector = CameraSelector(LENS_FACING_FRONT, emptyList())

        @JvmField
        val DEFAULT_BACK_CAMERA: CameraSelector = CameraSelector(LENS_FACING_BACK, emptyList())
    }
}
