package me.didit.sdk.features.face.detection

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Abstraction over a face detector.
 */
interface FaceDetectorEngine {
    /**
     * Callback invoked when detection completes.
     * Parameters: (result, frameWidth, frameHeight)
     */
    var onDetectionResult: ((FaceDetectionResult?, Float, Float) -> Unit)?

    /**
     * Initializes the detector with the model file and context.
     *
     * @param modelFile The model file
     * @param context Android context for creating the detector
     */
    fun initialize(modelFile: File, context: Context)

    /**
     * Submits a bitmap for asynchronous face detection.
     *
     * @param bitmap The camera frame bitmap
     * @param frameTimeMs Timestamp of the frame in milliseconds
     * @param frameWidth Width of the frame
     * @param frameHeight Height of the frame
     * @param rotationDegrees Rotation of the frame in degrees
     */
    fun detectAsync(
        bitmap: Bitmap,
        frameTimeMs: Long,
        frameWidth: Float,
        frameHeight: Float,
        rotationDegrees: Int = 0
    )

    /**
     * Releases all detector resources.
     */
    fun cleanup()
}
