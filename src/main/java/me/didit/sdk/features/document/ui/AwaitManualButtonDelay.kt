/*
 * Waits the detection manager's configured delay, then shows the manual capture button unless a
 * capture is running or an image already exists.
 */
package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import me.didit.sdk.core.ml.DocumentDetectionManager

internal suspend fun awaitManualButtonDelay(
    detectionManager: DocumentDetectionManager,
    isCapturing: MutableState<Boolean>,
    capturedImage: MutableState<Bitmap?>,
    showManualButton: MutableState<Boolean>,
) {
    // Converts seconds to milliseconds, e.g. 2.5 becomes 2500.
    val delayMs = (detectionManager.manualButtonDelay * 1000).toLong()
    delay(delayMs)
    if (!isCapturing.value && capturedImage.value == null) {
        showManualButton.value = true
    }
}
