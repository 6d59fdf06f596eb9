// Kotlin entry points to the Java composables of me.didit.sdk.features.face.components, under the
// names, parameters and defaults of the Java functions; each calls the Java function with the current
// composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.face.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.ui.components.action
import me.didit.sdk.ui.components.content
import unnamed.p31

@Composable
fun FaceFrameOverlay(
    instruction: String,
    alignmentScore: Float = 0f,
    isSuccess: Boolean = false,
    showCameraButton: Boolean = true,
    privacyModeEnabled: Boolean = false,
    cameraSwitchContent: (@Composable () -> Unit)? = null,
    onCapture: (() -> Unit)? = null,
) = FaceFrameOverlayKt.FaceFrameOverlay(
    instruction, alignmentScore, isSuccess, showCameraButton, privacyModeEnabled, cameraSwitchContent?.let(::content),
    onCapture?.let(::action), p31.of(currentComposer), 0, 0,
)
