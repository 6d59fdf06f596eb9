package me.didit.sdk.features.face.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import me.didit.sdk.features.document.camera.CameraOption
import unnamed.ValueState
import unnamed.p31

/**
 * Label of one camera menu item, as a composable lambda taking the composer: [CameraOptionLabel] for
 * [option], marked when it is the selected camera.
 */
internal class CameraOptionItem(
    private val option: CameraOption,
    private val selectedCameraState: ValueState<CameraOption?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val label: @Composable () -> Unit = { CameraOptionLabel(option, selectedCameraState) }
        @Suppress("UNCHECKED_CAST")
        (label as Function2<Composer, Int, Unit>).invoke((composer as? p31)?.unwrap() ?: composer, 0)
    }
}
