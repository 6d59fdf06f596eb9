// Stand-in for MediaPipe's com.google.mediapipe.tasks.vision.core RunningMode, ImageProcessingOptions
// and BaseVisionTaskApi (MediaPipe is not served). A task in LIVE_STREAM mode runs each image on its
// own thread and hands the result to its result listener (or the failure to its error listener);
// timestamps must increase, as in MediaPipe.
package com.google.mediapipe.tasks.vision.core

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import com.google.mediapipe.framework.image.BitmapExtractor
import com.google.mediapipe.framework.image.MPImage
import com.google.mediapipe.tasks.core.ErrorListener
import com.google.mediapipe.tasks.core.OutputHandler
import java.util.Optional
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

enum class RunningMode { IMAGE, VIDEO, LIVE_STREAM }

class ImageProcessingOptions private constructor(private val rotation: Int, private val roi: RectF?) {
    /** rotationDegrees. */
    fun rotationDegrees(): Int = rotation

    /** regionOfInterest. */
    fun regionOfInterest(): Optional<RectF> = Optional.ofNullable(roi)

    class Builder internal constructor() {
        private var rotation = 0
        private var roi: RectF? = null

        /** setRotationDegrees: a multiple of 90. */
        fun setRotationDegrees(degrees: Int): Builder = apply {
            require(degrees % 90 == 0) { "Expected rotation to be a multiple of 90 degrees" }
            rotation = degrees
        }

        fun setRegionOfInterest(roi: RectF): Builder = apply { this.roi = roi }
        fun build(): ImageProcessingOptions = ImageProcessingOptions(rotation, roi)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/** The base of the vision tasks: [detect] finds the task's result in an upright bitmap. */
abstract class BaseVisionTaskApi<R>(
    private val runningMode: RunningMode,
    private val resultListener: OutputHandler.ResultListener<R, MPImage>?,
    private val errorListener: ErrorListener?,
) : AutoCloseable {
    private val worker: ExecutorService? =
        if (runningMode == RunningMode.LIVE_STREAM) Executors.newSingleThreadExecutor { Thread(it, "mediapipe task").apply { isDaemon = true } } else null
    private var lastTimestamp = Long.MIN_VALUE
    @Volatile
    private var closed = false

    init {
        if (runningMode == RunningMode.LIVE_STREAM && resultListener == null) {
            throw IllegalArgumentException("The vision task is in live stream mode, a user-defined result listener must be provided.")
        }
    }

    protected abstract fun detect(bitmap: Bitmap): R

    private fun upright(image: MPImage, options: ImageProcessingOptions?): Bitmap {
        val bitmap = BitmapExtractor.extract(image)
        val degrees = options?.rotationDegrees() ?: 0
        if (degrees == 0) return bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(-degrees.toFloat()) }, false)
    }

    /** detect(image) in IMAGE mode. */
    protected fun runImage(image: MPImage, options: ImageProcessingOptions?): R {
        check(runningMode == RunningMode.IMAGE) { "Task is not initialized with the image mode. Current running mode:${runningMode.name}" }
        return detect(upright(image, options))
    }

    /** detectAsync(image, timestampMs) in LIVE_STREAM mode. */
    protected fun runLiveStream(image: MPImage, options: ImageProcessingOptions?, timestampMs: Long) {
        check(runningMode == RunningMode.LIVE_STREAM) { "Task is not initialized with the live stream mode. Current running mode:${runningMode.name}" }
        check(!closed) { "The task is closed" }
        synchronized(this) {
            if (timestampMs <= lastTimestamp) {
                throw IllegalArgumentException("Input timestamp must be monotonically increasing.")
            }
            lastTimestamp = timestampMs
        }
        worker!!.execute {
            if (closed) return@execute
            try {
                val result = detect(upright(image, options))
                if (!closed) resultListener!!.run(result, image)
            } catch (e: RuntimeException) {
                if (!closed) errorListener?.onError(e)
            }
        }
    }

    override fun close() {
        closed = true
        worker?.shutdown()
    }
}
