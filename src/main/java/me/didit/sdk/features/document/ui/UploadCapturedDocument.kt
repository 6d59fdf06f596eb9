/*
 * Sends one camera-scanned document side and its recorded video segments to the upload manager,
 * flagging it as the back when the side is BACK.
 */
package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.session.ImageCaptureMethod

internal suspend fun uploadCapturedDocument(
    uploadManager: DocumentUploadManager,
    bitmap: Bitmap,
    docType: DocumentType,
    countryCode: String,
    side: DocumentCaptureSide,
    videoSegments: List<ByteArray>,
    frontCameraImage: MutableState<Bitmap?>,
) {
    // frontImage is read from the state at call time, so it is whatever front camera image is
    // stored then, possibly null.
    uploadManager.uploadDocument(
        image = bitmap,
        documentType = docType,
        countryCode = countryCode,
        captureMethod = ImageCaptureMethod.CAMERA_SCAN,
        isBack = side == DocumentCaptureSide.BACK,
        frontImage = frontCameraImage.value,
        videoSegments = videoSegments
    )
}
