// Stand-in for androidx.compose.ui.draw.ClipKt under its obfuscated name.
package unnamed

import androidx.compose.ui.draw.clip

object zu0 {
    /** clip. */
    @JvmStatic
    fun a(modifier: xh4, shape: jp6): xh4 = xh4.of(modifier.clip(shape.shape))
}
