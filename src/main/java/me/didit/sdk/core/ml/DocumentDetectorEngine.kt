package me.didit.sdk.core.ml

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** A document detector: frames go in with [detectAsync], boxes come back through the result callback. */
interface DocumentDetectorEngine {
    /** Whether the detector runs on the GPU. */
    val isUsingGPU: Boolean

    /** The rotation of the frame the last result answers. */
    val currentRotation: Int

    /** The callback that gets each result: the box (null for none) and the frame's width and height. */
    fun getOnDetectionResult(): ((DocumentDetectionResult?, Float, Float) -> Unit)?

    fun setOnDetectionResult(onDetectionResult: ((DocumentDetectionResult?, Float, Float) -> Unit)?)

    /** Loads the detector from [modelFile]; throws when it cannot. */
    fun initialize(modelFile: File, context: Context)

    /** Submits a frame; frames that come while one is being detected may be dropped. */
    fun detectAsync(bitmap: Bitmap, timestamp: Long, frameWidthForRatio: Int, frameHeightForRatio: Int, rotationDegrees: Int)

    /** Releases the detector. */
    fun cleanup()
}
