// Stand-in for MediaPipe's com.google.mediapipe.tasks.vision.objectdetector ObjectDetector and
// ObjectDetectorResult (MediaPipe is not served). It loads only a placeholder object-detector model
// (ModelAssets) and finds one document-like region by a plain image rule instead of a network: on a
// grid of at most 160 samples across, the samples brighter than the Otsu threshold of the luminance
// form regions (4-connected); the largest one is the document, its bounding box (in frame pixels) the
// detection, and how fully it fills that box its score. A frame without contrast, a region under 2 %
// of the frame, or a score under the threshold gives no detection.
package com.google.mediapipe.tasks.vision.objectdetector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import com.google.mediapipe.framework.image.MPImage
import com.google.mediapipe.tasks.components.containers.Category
import com.google.mediapipe.tasks.components.containers.Detection
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.core.ErrorListener
import com.google.mediapipe.tasks.core.ModelAssets
import com.google.mediapipe.tasks.core.OutputHandler
import com.google.mediapipe.tasks.core.TaskResult
import com.google.mediapipe.tasks.vision.core.BaseVisionTaskApi
import com.google.mediapipe.tasks.vision.core.ImageProcessingOptions
import com.google.mediapipe.tasks.vision.core.RunningMode

class ObjectDetectorResult internal constructor(private val detections: List<Detection>, private val timestamp: Long) : TaskResult {
    fun detections(): List<Detection> = detections
    override fun timestampMs(): Long = timestamp
}

class ObjectDetector private constructor(private val options: ObjectDetectorOptions) :
    BaseVisionTaskApi<ObjectDetectorResult>(options.runningMode, options.resultListener, options.errorListener) {

    class ObjectDetectorOptions private constructor(builder: Builder) {
        val baseOptions: BaseOptions = builder.baseOptions ?: throw IllegalArgumentException("Missing required properties: baseOptions")
        val scoreThreshold: Float = builder.scoreThreshold
        val maxResults: Int = builder.maxResults
        val runningMode: RunningMode = builder.runningMode
        val resultListener: OutputHandler.ResultListener<ObjectDetectorResult, MPImage>? = builder.resultListener
        val errorListener: ErrorListener? = builder.errorListener

        class Builder internal constructor() {
            internal var baseOptions: BaseOptions? = null
            internal var scoreThreshold = 0f
            internal var maxResults = -1
            internal var runningMode = RunningMode.IMAGE
            internal var resultListener: OutputHandler.ResultListener<ObjectDetectorResult, MPImage>? = null
            internal var errorListener: ErrorListener? = null

            fun setBaseOptions(options: BaseOptions): Builder = apply { baseOptions = options }
            fun setScoreThreshold(threshold: Float): Builder = apply { scoreThreshold = threshold }
            fun setMaxResults(max: Int): Builder = apply { maxResults = max }
            fun setRunningMode(mode: RunningMode): Builder = apply { runningMode = mode }
            fun setResultListener(listener: OutputHandler.ResultListener<ObjectDetectorResult, MPImage>): Builder = apply { resultListener = listener }
            fun setErrorListener(listener: ErrorListener): Builder = apply { errorListener = listener }
            fun build(): ObjectDetectorOptions = ObjectDetectorOptions(this)
        }

        companion object {
            @JvmStatic
            fun builder(): Builder = Builder()
        }
    }

    /** detect(image) in IMAGE mode. */
    fun detect(image: MPImage): ObjectDetectorResult = runImage(image, null)

    /** detectAsync(image, timestampMs) in LIVE_STREAM mode. */
    fun detectAsync(image: MPImage, timestampMs: Long) = runLiveStream(image, null, timestampMs)

    /** detectAsync(image, options, timestampMs) in LIVE_STREAM mode. */
    fun detectAsync(image: MPImage, imageProcessingOptions: ImageProcessingOptions, timestampMs: Long) =
        runLiveStream(image, imageProcessingOptions, timestampMs)

    override fun detect(bitmap: Bitmap): ObjectDetectorResult {
        val found = brightestRegion(bitmap)?.takeIf { it.second >= options.scoreThreshold }
        val detections = if (found == null || options.maxResults == 0) emptyList()
        else listOf(Detection.create(listOf(Category.create(found.second, 0, "document", "Document")), found.first))
        return ObjectDetectorResult(detections, System.currentTimeMillis())
    }

    private fun brightestRegion(bitmap: Bitmap): Pair<RectF, Float>? {
        val step = maxOf(1, (maxOf(bitmap.width, bitmap.height) + GRID - 1) / GRID)
        val cols = bitmap.width / step
        val rows = bitmap.height / step
        if (cols < 2 || rows < 2) return null
        val luma = IntArray(cols * rows)
        for (r in 0 until rows) for (c in 0 until cols) {
            val p = bitmap.getPixel(c * step, r * step)
            luma[r * cols + c] = (299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000
        }
        val threshold = otsu(luma) ?: return null
        val label = IntArray(luma.size)
        val queue = IntArray(luma.size)
        var best = 0
        var bestBox = IntArray(4)
        var next = 0
        for (start in luma.indices) {
            if (luma[start] <= threshold || label[start] != 0) continue
            next++
            var head = 0
            var tail = 0
            queue[tail++] = start
            label[start] = next
            val box = intArrayOf(cols, rows, -1, -1)
            while (head < tail) {
                val i = queue[head++]
                val x = i % cols
                val y = i / cols
                box[0] = minOf(box[0], x); box[1] = minOf(box[1], y); box[2] = maxOf(box[2], x); box[3] = maxOf(box[3], y)
                for (n in intArrayOf(if (x > 0) i - 1 else -1, if (x < cols - 1) i + 1 else -1, if (y > 0) i - cols else -1, if (y < rows - 1) i + cols else -1)) {
                    if (n >= 0 && label[n] == 0 && luma[n] > threshold) {
                        label[n] = next
                        queue[tail++] = n
                    }
                }
            }
            if (tail > best) {
                best = tail
                bestBox = box
            }
        }
        if (best < luma.size * MIN_AREA) return null
        val boxArea = (bestBox[2] - bestBox[0] + 1) * (bestBox[3] - bestBox[1] + 1)
        val rect = RectF(
            (bestBox[0] * step).toFloat(), (bestBox[1] * step).toFloat(),
            minOf(bitmap.width, (bestBox[2] + 1) * step).toFloat(), minOf(bitmap.height, (bestBox[3] + 1) * step).toFloat(),
        )
        return rect to best.toFloat() / boxArea
    }

    /** The Otsu threshold of [values] (0..255), or null when they have no contrast. */
    private fun otsu(values: IntArray): Int? {
        val histogram = IntArray(256)
        values.forEach { histogram[it.coerceIn(0, 255)]++ }
        val total = values.size.toDouble()
        val sum = (0..255).sumOf { it.toDouble() * histogram[it] }
        val mean = sum / total
        val variance = (0..255).sumOf { histogram[it] * (it - mean) * (it - mean) } / total
        if (variance < MIN_VARIANCE) return null
        var sumBelow = 0.0
        var weightBelow = 0.0
        var best = -1.0
        var threshold = 0
        for (t in 0..255) {
            weightBelow += histogram[t]
            if (weightBelow == 0.0) continue
            val weightAbove = total - weightBelow
            if (weightAbove == 0.0) break
            sumBelow += t.toDouble() * histogram[t]
            val meanBelow = sumBelow / weightBelow
            val meanAbove = (sum - sumBelow) / weightAbove
            val between = weightBelow * weightAbove * (meanBelow - meanAbove) * (meanBelow - meanAbove)
            if (between > best) {
                best = between
                threshold = t
            }
        }
        return threshold
    }

    companion object {
        private const val GRID = 160
        private const val MIN_AREA = 0.02
        private const val MIN_VARIANCE = 100.0

        /** createFromOptions(context, options): fails as MediaPipe does when the model does not load. */
        @JvmStatic
        fun createFromOptions(context: Context, options: ObjectDetectorOptions): ObjectDetector {
            ModelAssets.check(options.baseOptions, "object_detector")
            return ObjectDetector(options)
        }
    }
}
