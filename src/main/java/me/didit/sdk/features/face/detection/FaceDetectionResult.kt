package me.didit.sdk.features.face.detection

import android.graphics.RectF

/**
 * Holds face detection output.
 *
 * @property boundingBox Rectangle bounding the detected face in pixel coordinates
 * @property confidence Detection confidence score
 * @property keypoints Facial keypoints (eyes, nose, mouth, ears)
 */
data class FaceDetectionResult(
    val boundingBox: RectF,
    val confidence: Float,
    val keypoints: List<FaceKeypoint>
) {
    /**
     * Calculates the face area as a fraction of the frame area.
     *
     * @return Area ratio, or 0 if the frame size is not positive
     */
    fun areaPercentage(frameWidth: Float, frameHeight: Float): Float {
        // A zero frame size would divide by zero, and a negative one would give a negative ratio,
        // so 0 is returned instead.
        if (frameWidth <= 0f || frameHeight <= 0f) return 0f
        val faceArea = boundingBox.width() * boundingBox.height()
        val frameArea = frameWidth * frameHeight
        // The result is a fraction, not a percent: a 200x300 box in a 1000x1000 frame gives 60000
        // / 1000000 = 0.06.
        return faceArea / frameArea
    }

    /**
     * Checks if the face bounding box covers more than 90% of the frame
     * in both dimensions.
     */
    fun coversEntireFrame(frameWidth: Float, frameHeight: Float): Boolean {
        return boundingBox.height() > frameHeight * 0.9f &&
            boundingBox.width() > frameWidth * 0.9f
    }

    /**
     * Determines if the detection is unsuitable for capture: the box covers the
     * frame, is taller than wide, or in a portrait frame starts in the top 20%
     * while spanning nearly the whole height.
     */
    fun isInvalidForCapture(frameWidth: Float, frameHeight: Float): Boolean {
        if (coversEntireFrame(frameWidth, frameHeight)) return true
        // Square boxes pass; only boxes strictly taller than wide are rejected.
        if (boundingBox.height() > boundingBox.width()) return true
        val topEdge = frameHeight * 0.2f
        // In a 480x640 portrait frame topEdge is 128, so a box with top < 128 and height > 512 is
        // rejected.
        if (boundingBox.top < topEdge && boundingBox.height() > frameHeight - topEdge && frameHeight > frameWidth) {
            return true
        }
        return false
    }

    /**
     * Computes the center of the bounding box in normalized coordinates.
     *
     * @param frameWidth Frame width in pixels
     * @param frameHeight Frame height in pixels
     * @return Pair of (x, y) center in normalized coordinates, or (0, 0) if invalid
     */
    fun normalizedCenter(frameWidth: Float, frameHeight: Float): Pair<Float, Float> {
        if (frameWidth <= 0f || frameHeight <= 0f) return Pair(0f, 0f)
        return Pair(
            boundingBox.centerX() / frameWidth,
            boundingBox.centerY() / frameHeight
        )
    }
}
