// Stand-in for androidx.compose.ui.draw.ClipKt under its readable name.
package unnamed

import androidx.compose.ui.draw.clip

object ClipModifiers {
    /** clip(shape). */
    @JvmStatic
    fun clip(modifier: unnamed.Modifier, shape: qa6): xh4 = xh4.of(modifier.clip(shape.shape))
}
