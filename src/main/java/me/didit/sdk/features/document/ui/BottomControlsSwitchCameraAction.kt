/*
 * Builds a click handler that closes the camera menu, then passes the chosen option to the switch
 * callback.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.runtime.MutableState
import me.didit.sdk.features.document.camera.CameraOption

internal fun BottomControlsSwitchCameraAction(
    option: CameraOption,
    onSwitchCamera: (CameraOption) -> Unit,
    showCameraMenu: MutableState<Boolean>,
): () -> Unit = {
    showCameraMenu.value = false
    onSwitchCamera(option)
}
