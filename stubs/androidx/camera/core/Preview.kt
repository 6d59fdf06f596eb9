// Stand-in for androidx.camera.core.Preview and SurfaceRequest (CameraX is not served): the preview
// use case hands its surface provider a request, through which the bound camera's frames reach the
// preview view.
package androidx.camera.core

import android.util.Size

/** A bound camera's frames for one preview: RGBA_8888 pixels, width, height. */
class SurfaceRequest internal constructor(val resolution: Size) {
    @Volatile
    private var listener: ((ByteArray, Int, Int) -> Unit)? = null

    /** The preview's side of provideSurface: [listener] gets every frame. */
    fun setFrameListener(listener: ((ByteArray, Int, Int) -> Unit)?) {
        this.listener = listener
    }

    internal fun deliver(rgba: ByteArray, width: Int, height: Int) {
        listener?.invoke(rgba, width, height)
    }
}

open class Preview internal constructor(builder: Builder) : UseCase() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    @Volatile
    private var surfaceProvider: SurfaceProvider? = null
    @Volatile
    private var request: SurfaceRequest? = null

    init {
        physicalCameraId = builder.physicalCameraId
    }

    /** setSurfaceProvider(provider). */
    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
        request = null
    }

    internal fun deliver(rgba: ByteArray, width: Int, height: Int) {
        val provider = surfaceProvider ?: return
        val current = request ?: SurfaceRequest(Size(width, height)).also {
            request = it
            provider.onSurfaceRequested(it)
        }
        current.deliver(rgba, width, height)
    }

    open class Builder : ExtendableBuilder<Preview> {
        override var physicalCameraId: String? = null
        open fun build(): Preview = Preview(this)
    }
}
