package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import me.didit.sdk.core.ml.DocumentDetectionManager
import me.didit.sdk.features.document.camera.CameraOption

/**
 * Offers the manual capture button once the camera has run for the detection manager's manual-button
 * delay (seconds), unless a capture started or finished in the meantime.
 */
internal suspend fun DocumentDetectionManager.processFrames(
    isCapturing: () -> Boolean,
    capturedImage: () -> Bitmap?,
    showManualButton: MutableState<Boolean>,
) {
    delay((manualButtonDelay * 1000).toLong())
    if (!isCapturing() && capturedImage() == null) {
        showManualButton.value = true
    }
}

/** A camera menu entry: the option's label, highlighted when it is the selected camera. */
@Composable
internal fun CameraOptionRow(option: CameraOption, selectedCamera: CameraOption?) = BottomControlsOptionLabel(option, selectedCamera)
