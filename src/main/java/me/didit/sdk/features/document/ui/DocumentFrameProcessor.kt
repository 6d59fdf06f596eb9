package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import me.didit.sdk.core.ml.DocumentDetectionManager
import me.didit.sdk.core.ml.VideoSegmentRecorder

// Feeds each camera frame to both the detector and the video recorder.
internal fun DocumentFrameProcessor(
    detectionManager: DocumentDetectionManager,
    videoRecorder: VideoSegmentRecorder,
): (Bitmap, Long, Float, Float, Int) -> Unit = { bitmap: Bitmap, timestamp: Long, widthScale: Float, heightScale: Float, rotation: Int ->
    detectionManager.processFrame(bitmap, timestamp, widthScale, heightScale, rotation)
    videoRecorder.processFrame(bitmap)
}
