/*
 * Waits half a second, then starts video segment recording if the camera is ready and no capture
 * is running.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import me.didit.sdk.core.ml.VideoSegmentRecorder

internal suspend fun startVideoRecordingWhenReady(
    videoRecorder: VideoSegmentRecorder,
    isCameraReady: State<Boolean>,
    isCapturing: MutableState<Boolean>,
) {
    delay(500)
    // Both states are read after the wait, so changes during the pause decide.
    if (isCameraReady.value && !isCapturing.value) {
        videoRecorder.start()
    }
}
