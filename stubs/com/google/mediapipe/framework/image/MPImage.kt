// Stand-in for MediaPipe's com.google.mediapipe.framework.image MPImage, BitmapImageBuilder and
// BitmapExtractor (MediaPipe is not served): an image the tasks take, holding an Android bitmap.
package com.google.mediapipe.framework.image

import android.graphics.Bitmap

open class MPImage internal constructor(internal val bitmap: Bitmap, private val timestamp: Long = 0) : AutoCloseable {
    /** getWidth. */
    fun getWidth(): Int = bitmap.width

    /** getHeight. */
    fun getHeight(): Int = bitmap.height

    /** getTimestamp. */
    fun getTimestamp(): Long = timestamp

    override fun close() {}

    companion object {
        const val IMAGE_FORMAT_UNKNOWN = 0
        const val IMAGE_FORMAT_RGBA = 1
        const val STORAGE_TYPE_BITMAP = 1
    }
}

class BitmapImageBuilder(private val bitmap: Bitmap) {
    private var timestamp = 0L

    /** setTimestamp(ms). */
    fun setTimestamp(timestamp: Long): BitmapImageBuilder = apply { this.timestamp = timestamp }

    /** build. */
    fun build(): MPImage = MPImage(bitmap, timestamp)
}

object BitmapExtractor {
    /** extract(image): the image's bitmap. */
    @JvmStatic
    fun extract(image: MPImage): Bitmap = image.bitmap
}
