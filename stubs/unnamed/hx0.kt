// Stand-in for androidx.compose.ui.graphics.ColorKt under its obfuscated name: colours as the
// library's packed long.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object hx0 {
    /** Color(Int): an ARGB int. */
    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()

    /** toArgb-8_81llA(Color): the packed colour as an ARGB int. */
    @JvmStatic
    fun j(color: Long): Int = Raw.color(color).toArgb()

    /** Color(Long): an ARGB literal. */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
