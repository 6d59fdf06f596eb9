// Stand-in for androidx.camera.core.ImageProxy and ImageInfo (CameraX is not served): a frame or a
// photo of a host camera, one plane (RGBA_8888 pixels for analysis, JPEG bytes for a photo).
package androidx.camera.core

import java.nio.ByteBuffer

interface ImageInfo {
    val rotationDegrees: Int
    val timestamp: Long
}

interface ImageProxy : AutoCloseable {
    interface PlaneProxy {
        val buffer: ByteBuffer
        val pixelStride: Int
        val rowStride: Int
    }

    val width: Int
    val height: Int
    val format: Int
    val planes: Array<PlaneProxy>
    val imageInfo: ImageInfo
    override fun close()
}

/** One host frame or photo; [onClose] runs once, when it is closed. */
internal class HostImage(
    override val width: Int,
    override val height: Int,
    override val format: Int,
    private val bytes: ByteArray,
    private val stride: Int,
    timestampNanos: Long,
    private val onClose: () -> Unit = {},
) : ImageProxy {
    private var closed = false
    override val planes: Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override val buffer: ByteBuffer get() = ByteBuffer.wrap(bytes)
        override val pixelStride = stride
        override val rowStride = width * stride
    })
    override val imageInfo: ImageInfo = object : ImageInfo {
        override val rotationDegrees = 0
        override val timestamp = timestampNanos
    }

    override fun close() {
        if (!closed) {
            closed = true
            onClose()
        }
    }
}
