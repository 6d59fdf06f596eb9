/*
 * Produces the callback for manual photo capture. Each call launches a coroutine in the given
 * scope that runs capturePhoto with isManual set to true, and wires the Compose states in as
 * values and setter lambdas.
 */
package me.didit.sdk.features.face.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.detection.FaceDetectionManager

/**
 * Manual capture callback. Restarting the camera session increments
 * the restart signal counter.
 */
@Suppress("NOTHING_TO_INLINE", "LocalVariableName", "UnusedReceiverParameter")
internal fun makeCaptureTrigger(
    scope: CoroutineScope,
    cameraManager: CameraManager,
    videoRecorder: VideoSegmentRecorder,
    detectionManager: FaceDetectionManager,
    coordinator: FaceCoordinator,
    context: Context,
    isCapturingState: MutableState<Boolean>,
    showManualButtonState: MutableState<Boolean>,
    cameraRestartSignalState: MutableIntState,
): () -> Unit = {
    scope.launch {
        // The capturing flag is read once when the coroutine starts and passed by value, while
        // updates go back through the setter lambdas. The restart counter moves to a new value on
        // each request, for example from 2 to 3, even when restarts come back to back.
        capturePhoto(
            isManual = true,
            isCapturing = isCapturingState.value,
            setIsCapturing = { isCapturingState.value = it },
            setShowManualButton = { showManualButtonState.value = it },
            cameraManager = cameraManager,
            videoRecorder = videoRecorder,
            detectionManager = detectionManager,
            coordinator = coordinator,
            scope = scope,
            context = context,
            onRestartCameraSession = { cameraRestartSignalState.intValue++ },
        )
    }
}
