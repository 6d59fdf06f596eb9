// Stand-in for MediaPipe's com.google.mediapipe.tasks.vision.facedetector FaceDetector and
// FaceDetectorResult (MediaPipe is not served). It loads only a placeholder face-detector model
// (ModelAssets) and finds one face-like region by a plain image rule instead of a network: on a grid
// of at most 160 samples across, skin-coloured samples (red above 95, green above 40, blue above 20,
// red above green by more than 15 and above blue, a spread above 15) form regions (4-connected); the
// largest one under at least 3 % of the frame is the face. Its score is how close the region is to an
// oval (an ellipse fills π/4 of its box): 1 − |fill − π/4| / (π/4). Its box is square, as MediaPipe's
// face boxes are: the region's width on each side, centred on the region (in frame pixels). The six
// keypoints (normalised): the eyes are the centroids of the dark samples inside the region's upper half
// (image left: the subject's right eye), the nose tip the region's centroid across its middle rows at
// 60 % of its height, the mouth centre the dark samples of its lower part (or 80 % down), the ears the
// region's sides at eye height. A score under the minimum confidence gives no detection.
package com.google.mediapipe.tasks.vision.facedetector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import com.google.mediapipe.framework.image.MPImage
import com.google.mediapipe.tasks.components.containers.Category
import com.google.mediapipe.tasks.components.containers.Detection
import com.google.mediapipe.tasks.components.containers.NormalizedKeypoint
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.core.ErrorListener
import com.google.mediapipe.tasks.core.ModelAssets
import com.google.mediapipe.tasks.core.OutputHandler
import com.google.mediapipe.tasks.core.TaskResult
import com.google.mediapipe.tasks.vision.core.BaseVisionTaskApi
import com.google.mediapipe.tasks.vision.core.ImageProcessingOptions
import com.google.mediapipe.tasks.vision.core.RunningMode
import java.util.Optional
import kotlin.math.abs

class FaceDetectorResult internal constructor(private val detections: List<Detection>, private val timestamp: Long) : TaskResult {
    fun detections(): List<Detection> = detections
    override fun timestampMs(): Long = timestamp
}

class FaceDetector private constructor(private val options: FaceDetectorOptions) :
    BaseVisionTaskApi<FaceDetectorResult>(options.runningMode, options.resultListener, options.errorListener) {

    class FaceDetectorOptions private constructor(builder: Builder) {
        val baseOptions: BaseOptions = builder.baseOptions ?: throw IllegalArgumentException("Missing required properties: baseOptions")
        val minDetectionConfidence: Float = builder.minDetectionConfidence
        val runningMode: RunningMode = builder.runningMode
        val resultListener: OutputHandler.ResultListener<FaceDetectorResult, MPImage>? = builder.resultListener
        val errorListener: ErrorListener? = builder.errorListener

        class Builder internal constructor() {
            internal var baseOptions: BaseOptions? = null
            internal var minDetectionConfidence = 0.5f
            internal var runningMode = RunningMode.IMAGE
            internal var resultListener: OutputHandler.ResultListener<FaceDetectorResult, MPImage>? = null
            internal var errorListener: ErrorListener? = null

            fun setBaseOptions(options: BaseOptions): Builder = apply { baseOptions = options }
            fun setMinDetectionConfidence(confidence: Float): Builder = apply { minDetectionConfidence = confidence }
            fun setRunningMode(mode: RunningMode): Builder = apply { runningMode = mode }
            fun setResultListener(listener: OutputHandler.ResultListener<FaceDetectorResult, MPImage>): Builder = apply { resultListener = listener }
            fun setErrorListener(listener: ErrorListener): Builder = apply { errorListener = listener }
            fun build(): FaceDetectorOptions = FaceDetectorOptions(this)
        }

        companion object {
            @JvmStatic
            fun builder(): Builder = Builder()
        }
    }

    /** detect(image) in IMAGE mode. */
    fun detect(image: MPImage): FaceDetectorResult = runImage(image, null)

    /** detectAsync(image, timestampMs) in LIVE_STREAM mode. */
    fun detectAsync(image: MPImage, timestampMs: Long) = runLiveStream(image, null, timestampMs)

    /** detectAsync(image, options, timestampMs) in LIVE_STREAM mode. */
    fun detectAsync(image: MPImage, imageProcessingOptions: ImageProcessingOptions, timestampMs: Long) =
        runLiveStream(image, imageProcessingOptions, timestampMs)

    override fun detect(bitmap: Bitmap): FaceDetectorResult {
        val face = faceRegion(bitmap)?.takeIf { it.score >= options.minDetectionConfidence }
        val detections = if (face == null) emptyList()
        else listOf(Detection.create(listOf(Category.create(face.score, 0, "face", "Face")), face.box, Optional.of(face.keypoints)))
        return FaceDetectorResult(detections, System.currentTimeMillis())
    }

    private class Face(val box: RectF, val score: Float, val keypoints: List<NormalizedKeypoint>)

    private fun faceRegion(bitmap: Bitmap): Face? {
        val step = maxOf(1, (maxOf(bitmap.width, bitmap.height) + GRID - 1) / GRID)
        val cols = bitmap.width / step
        val rows = bitmap.height / step
        if (cols < 2 || rows < 2) return null
        val skin = BooleanArray(cols * rows)
        val dark = BooleanArray(cols * rows)
        for (r in 0 until rows) for (c in 0 until cols) {
            val p = bitmap.getPixel(c * step, r * step)
            val red = Color.red(p); val green = Color.green(p); val blue = Color.blue(p)
            skin[r * cols + c] = red > 95 && green > 40 && blue > 20 && red - green > 15 && red > blue &&
                maxOf(red, green, blue) - minOf(red, green, blue) > 15
            dark[r * cols + c] = (299 * red + 587 * green + 114 * blue) / 1000 < 80
        }
        // The largest 4-connected region of skin samples
        val label = IntArray(skin.size)
        val queue = IntArray(skin.size)
        var best = 0
        var bestLabel = 0
        var box = IntArray(4)
        var next = 0
        for (start in skin.indices) {
            if (!skin[start] || label[start] != 0) continue
            next++
            var head = 0
            var tail = 0
            queue[tail++] = start
            label[start] = next
            val bounds = intArrayOf(cols, rows, -1, -1)
            while (head < tail) {
                val i = queue[head++]
                val x = i % cols
                val y = i / cols
                bounds[0] = minOf(bounds[0], x); bounds[1] = minOf(bounds[1], y); bounds[2] = maxOf(bounds[2], x); bounds[3] = maxOf(bounds[3], y)
                for (n in intArrayOf(if (x > 0) i - 1 else -1, if (x < cols - 1) i + 1 else -1, if (y > 0) i - cols else -1, if (y < rows - 1) i + cols else -1)) {
                    if (n >= 0 && label[n] == 0 && skin[n]) {
                        label[n] = next
                        queue[tail++] = n
                    }
                }
            }
            if (tail > best) {
                best = tail
                bestLabel = next
                box = bounds
            }
        }
        if (best < skin.size * MIN_AREA) return null
        val (left, top, right, bottom) = box.toList()
        val regionWidth = right - left + 1
        val regionHeight = bottom - top + 1
        // The region's own samples and the dark ones enclosed by its outline count as its area
        val inside = { x: Int, y: Int -> label[y * cols + x] == bestLabel || (dark[y * cols + x] && enclosed(label, bestLabel, cols, x, y, left, right)) }
        var area = 0
        for (y in top..bottom) for (x in left..right) if (inside(x, y)) area++
        val fill = area.toFloat() / (regionWidth * regionHeight)
        val score = (1f - abs(fill - OVAL_FILL) / OVAL_FILL).coerceIn(0f, 1f)

        fun centroid(xs: IntRange, ys: IntRange, test: (Int, Int) -> Boolean): Pair<Float, Float>? {
            var sx = 0f; var sy = 0f; var n = 0
            for (y in ys) for (x in xs) if (test(x, y)) { sx += x; sy += y; n++ }
            return if (n == 0) null else Pair(sx / n, sy / n)
        }
        val darkInside = { x: Int, y: Int -> dark[y * cols + x] && enclosed(label, bestLabel, cols, x, y, left, right) }
        val midX = (left + right) / 2
        val eyeRows = top..(top + regionHeight / 2)
        val rightEye = centroid(left..midX, eyeRows, darkInside) ?: Pair(left + regionWidth * 0.3f, top + regionHeight * 0.4f)
        val leftEye = centroid((midX + 1)..right, eyeRows, darkInside) ?: Pair(left + regionWidth * 0.7f, top + regionHeight * 0.4f)
        val noseY = top + regionHeight * 0.6f
        val noseRows = (top + regionHeight / 3)..(top + regionHeight * 2 / 3)
        val nose = Pair(centroid(left..right, noseRows) { x, y -> label[y * cols + x] == bestLabel }?.first ?: (midX.toFloat()), noseY)
        val mouth = centroid(left..right, (top + regionHeight * 2 / 3)..bottom, darkInside) ?: Pair(midX.toFloat(), top + regionHeight * 0.8f)
        val eyeY = (rightEye.second + leftEye.second) / 2
        val points = listOf(rightEye, leftEye, nose, mouth, Pair(left.toFloat(), eyeY), Pair(right.toFloat(), eyeY))
        val keypoints = points.map { (x, y) ->
            NormalizedKeypoint.create((x + 0.5f) * step / bitmap.width, (y + 0.5f) * step / bitmap.height, Optional.empty(), Optional.empty())
        }

        val side = (regionWidth * step).toFloat()
        val centerX = (left + right + 1) * step / 2f
        val centerY = (top + bottom + 1) * step / 2f
        return Face(RectF(centerX - side / 2, centerY - side / 2, centerX + side / 2, centerY + side / 2), score, keypoints)
    }

    /** Whether a sample lies between two samples of the region on its row (inside its outline). */
    private fun enclosed(label: IntArray, region: Int, cols: Int, x: Int, y: Int, left: Int, right: Int): Boolean =
        (left until x).any { label[y * cols + it] == region } && ((x + 1)..right).any { label[y * cols + it] == region }

    companion object {
        private const val GRID = 160
        private const val MIN_AREA = 0.03
        private const val OVAL_FILL = (Math.PI / 4).toFloat()

        /** createFromOptions(context, options): fails as MediaPipe does when the model does not load. */
        @JvmStatic
        fun createFromOptions(context: Context, options: FaceDetectorOptions): FaceDetector {
            ModelAssets.check(options.baseOptions, "face_detector")
            return FaceDetector(options)
        }
    }
}
