package me.didit.sdk.features.face.ui

import android.graphics.Bitmap
import me.didit.sdk.features.face.FaceCoordinator

/**
 * Uploads the captured face photo together with the recorded video segment paths.
 */
internal suspend fun uploadCapturedPhoto(
    coordinator: FaceCoordinator,
    bitmap: Bitmap,
    segmentPaths: List<String>,
    isAuto: Boolean
) {
    // Passes bitmap, segment paths and isAuto through unchanged, in this order; an empty path list
    // is not filtered.
    coordinator.uploadManager.uploadFace(
        bitmap,
        segmentPaths,
        isAuto
    )
}
