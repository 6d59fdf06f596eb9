package me.didit.sdk.features.face.ui

import android.graphics.Bitmap
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.face.detection.FaceDetectionManager

/**
 * Routes each analyzed frame to the video recorder (for segment video
 * capture) AND the detection manager (ML pipeline).
 */
@Suppress("NOTHING_TO_INLINE", "UnusedReceiverParameter")
internal inline fun makeFrameHandler(
    videoRecorder: VideoSegmentRecorder,
    detectionManager: FaceDetectionManager,
): (Bitmap, Long, Float, Float, Int) -> Unit = { bitmap, timestamp, sx, sy, rotation ->
    videoRecorder.processFrame(bitmap)
    detectionManager.processFrame(
        bitmap = bitmap,
        timestampMs = timestamp,
        width = sx,
        height = sy,
        rotationDegrees = rotation,
    )
}
