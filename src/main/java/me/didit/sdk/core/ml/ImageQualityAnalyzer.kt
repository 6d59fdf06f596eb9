package me.didit.sdk.core.ml

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect

/**
 * Judges the document region of a frame on a grid of at most 96 × 96 samples: too dark (mean luminance
 * under 50), glare (over 12 % of the samples blown out) or blurred (the variance of the Laplacian
 * under 30).
 */
object ImageQualityAnalyzer {
    data class Result(val isGood: Boolean, val issue: InstructionMessage?, val brightness: Float, val glare: Float, val sharpness: Float)

    private const val GRID = 96
    private const val MIN_BRIGHTNESS = 50f
    private const val MAX_GLARE = 0.12f
    private const val MIN_SHARPNESS = 30f

    fun analyze(bitmap: Bitmap, roiRect: Rect): Result {
        val roi = Rect(roiRect).apply { if (!intersect(0, 0, bitmap.width, bitmap.height)) setEmpty() }
        if (roi.width() < 3 || roi.height() < 3) return Result(false, InstructionMessage.MOVE_CLOSER, 0f, 0f, 0f)
        val cols = minOf(GRID, roi.width())
        val rows = minOf(GRID, roi.height())
        val luma = Array(rows) { r ->
            FloatArray(cols) { c ->
                val p = bitmap.getPixel(roi.left + c * roi.width() / cols, roi.top + r * roi.height() / rows)
                0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p)
            }
        }
        val samples = luma.flatMap { it.asIterable() }
        val brightness = samples.average().toFloat()
        val glare = samples.count { it > 250f }.toFloat() / samples.size
        val laplacian = ArrayList<Float>()
        for (r in 1 until rows - 1) for (c in 1 until cols - 1) {
            laplacian += luma[r - 1][c] + luma[r + 1][c] + luma[r][c - 1] + luma[r][c + 1] - 4 * luma[r][c]
        }
        val mean = laplacian.average().toFloat()
        val sharpness = laplacian.map { (it - mean) * (it - mean) }.average().toFloat()
        val issue = when {
            brightness < MIN_BRIGHTNESS -> InstructionMessage.TOO_DARK
            glare > MAX_GLARE -> InstructionMessage.REDUCE_GLARE
            sharpness < MIN_SHARPNESS -> InstructionMessage.BLURRY
            else -> null
        }
        return Result(issue == null, issue, brightness, glare, sharpness)
    }
}
