/*
 * Builds a callback that shows the camera menu by setting its shared visibility state to true.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.runtime.MutableState

@Suppress("NOTHING_TO_INLINE", "UnusedReceiverParameter")
internal inline fun makeOpenCameraMenu(showCameraMenuState: MutableState<Boolean>): () -> Unit {
    return {
        showCameraMenuState.value = true
    }
}
