/*
 * Wraps the capture routine in a no-argument callback for the manual capture button, forwarding
 * every argument unchanged to triggerCapture with isManual fixed to true. State holders such as
 * isCapturing, capturedImage, cameraRestartKey and frontCameraImage are captured as objects, so
 * triggerCapture sees their values at the moment of the press.
 */
package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import me.didit.sdk.core.ml.DocumentDetectionManager
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.SessionEventStep

/**
 * Side, eventStep, selectedDocumentType, selectedCountry and uploadManager are plain values fixed
 * when the callback is built, so a new callback must be built to use changed values;
 * selectedCountry and uploadManager may be null.
 */
internal fun DocumentCaptureTriggerAction(
    cameraManager: CameraManager,
    detectionManager: DocumentDetectionManager,
    videoRecorder: VideoSegmentRecorder,
    eventStep: SessionEventStep,
    side: DocumentCaptureSide,
    isCapturing: MutableState<Boolean>,
    capturedImage: MutableState<Bitmap?>,
    cameraRestartKey: MutableIntState,
    selectedDocumentType: DocumentType,
    selectedCountry: Country?,
    scope: CoroutineScope,
    uploadManager: DocumentUploadManager?,
    frontCameraImage: MutableState<Bitmap?>,
): () -> Unit = {
    triggerCapture(
        cameraManager = cameraManager,
        detectionManager = detectionManager,
        videoRecorder = videoRecorder,
        eventStep = eventStep,
        side = side,
        isCapturing = isCapturing,
        capturedImage = capturedImage,
        cameraRestartKey = cameraRestartKey,
        selectedDocumentType = selectedDocumentType,
        selectedCountry = selectedCountry,
        scope = scope,
        uploadManager = uploadManager,
        frontCameraImage = frontCameraImage,
        isManual = true
    )
}
