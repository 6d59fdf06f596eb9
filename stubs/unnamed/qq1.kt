// Stand-in for androidx.compose.ui.unit.Density under its obfuscated name: a Density itself, with the
// Dp conversions Java calls by their obfuscated names.
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

interface qq1 : Density {
    /** roundToPx-0680j_4. */
    fun P0(dp: Float): Int = dp.dp.roundToPx()

    /** toPx-0680j_4. */
    fun K1(dp: Float): Float = dp.dp.toPx()

    /** The library's density as a qq1. */
    class Of(density: Density) : qq1, Density by density

    companion object {
        @JvmStatic
        fun of(density: Density): qq1 = density as? qq1 ?: Of(density)
    }
}
