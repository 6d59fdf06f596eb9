// Stand-in for androidx.compose.foundation.BorderKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp

object b50 {
    /** border-xT4_qwU(width, color, shape). */
    @JvmStatic
    fun f(modifier: xh4, width: Float, color: Long, shape: qa6): xh4 =
        xh4.of(modifier.border(width.dp, Raw.color(color), shape.shape))
}
