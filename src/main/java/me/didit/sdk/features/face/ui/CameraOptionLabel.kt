/*
 * Draws a camera option's label as themed body text, colored to show whether it is the currently
 * selected camera.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

@Suppress("NOTHING_TO_INLINE", "UnusedReceiverParameter")
@Composable
internal inline fun CameraOptionLabel(
    option: CameraOption,
    selectedCameraState: MutableState<CameraOption?>,
): Unit {
    Text(
        text = option.label,
        color = (if (option.id == selectedCameraState.value?.id)
            ThemeManager.button1
        else
            ThemeManager.primary),
        style = DiditTypography.body,
    )
}
