// Stand-in for androidx.camera.core.UseCase, ViewPort, UseCaseGroup and ExtendableBuilder (CameraX is
// not served): what a camera is bound with.
package androidx.camera.core

import android.util.Rational

abstract class UseCase {
    /** The camera this use case is bound to, or null. */
    @Volatile
    internal var boundCamera: HostCamera? = null
    internal var physicalCameraId: String? = null
}

interface ExtendableBuilder<T> {
    /** The physical camera the built use case asks for (Camera2Interop.Extender sets it). */
    var physicalCameraId: String?
}

class ViewPort(val aspectRatio: Rational, val rotation: Int)

open class UseCaseGroup(val viewPort: ViewPort?, val useCases: List<UseCase>) {
    open class Builder {
        private var viewPort: ViewPort? = null
        private val useCases = mutableListOf<UseCase>()

        fun setViewPort(viewPort: ViewPort): Builder = apply { this.viewPort = viewPort }
        fun addUseCase(useCase: UseCase): Builder = apply { useCases += useCase }
        open fun build(): UseCaseGroup = UseCaseGroup(viewPort, useCases.toList())
    }
}
