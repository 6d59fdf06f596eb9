// Stand-in for androidx.compose.foundation.BackgroundKt under its obfuscated name.
package androidx.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import unnamed.qa6
import unnamed.xh4

object a {
    /** background(color, shape). */
    @JvmStatic
    fun c(modifier: xh4, color: Long, shape: qa6): xh4 = xh4.of(modifier.background(Color(color.toULong()), shape.shape))

    /** background$default(brush, shape, alpha): a rectangle, fully opaque, by default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: xh4, brush: unnamed.u60, shape: qa6?, alpha: Float, mask: Int, marker: Any?): xh4 = xh4.of(
        modifier.background(brush.brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape.shape, if (mask and 4 != 0) 1f else alpha)
    )

    /** background$default(color): the shape defaults to a rectangle. */
    @JvmStatic
    fun d(modifier: xh4, color: Long, shape: qa6?, mask: Int, marker: Any?): xh4 =
        xh4.of(modifier.background(Color(color.toULong()), if (mask and 2 != 0 || shape == null) RectangleShape else shape.shape))
}
