/*
 * Renders a camera option's label in body typography, colored by whether its id matches the
 * selected camera's id.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

// Label of a camera menu entry; the selected camera is highlighted.
@Composable
internal fun BottomControlsOptionLabel(
    option: CameraOption,
    selectedCamera: CameraOption?,
) {
    // Only ids are compared; the matching entry gets the button1 color and every other entry the
    // primary color.
    Text(
        text = option.label,
        color = if (option.id == selectedCamera?.id) ThemeManager.button1 else ThemeManager.primary,
        style = DiditTypography.body,
    )
}
