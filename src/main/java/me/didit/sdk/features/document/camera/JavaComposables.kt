// Kotlin entry points to the Java composables of me.didit.sdk.features.document.camera, under the
// names, parameters and defaults of the Java functions; each calls the Java function with the current
// composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.document.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.Callback1
import unnamed.UiComposer
import unnamed.UnitValue
import unnamed.xh4

@Composable
fun CameraPreview(cameraManager: CameraManager, modifier: Modifier = Modifier, restartSignal: Any? = null, onError: (Exception) -> Unit = {}) =
    CameraPreviewKt.CameraPreview(
        cameraManager, xh4.of(modifier), restartSignal, Callback1<Exception, UnitValue> { onError(it); UnitValue.INSTANCE },
        UiComposer.of(currentComposer), 0, 0,
    )
