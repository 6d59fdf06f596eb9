// Stand-in for androidx.compose.ui.graphics.Brush under its obfuscated name: it holds the library's
// brush.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode

class u60(@JvmField val brush: Brush) {
    /** Brush.Companion. */
    class a {
        companion object {
            /** verticalGradient-8A-3gB4$default(colorStops, startY, endY, tileMode): the same defaults as g. */
            @JvmStatic
            fun h(companion: a?, colorStops: Array<c15<Float, fx0>>, startY: Float, endY: Float, tileMode: Int, mask: Int, marker: Any?): u60 =
                u60(
                    Brush.verticalGradient(
                        *colorStops.map { it.a() to it.b().color }.toTypedArray(),
                        startY = if (mask and 2 != 0) 0f else startY,
                        endY = if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
                        tileMode = if (mask and 8 != 0) TileMode.Clamp else TileMode::class.java.getMethod("box-impl", Integer.TYPE).invoke(null, tileMode) as TileMode
                    )
                )

            /** verticalGradient-8A-3gB4$default(colors, startY, endY, tileMode): the end defaults to infinity, the tile mode to clamp. */
            @JvmStatic
            fun g(companion: a?, colors: List<fx0>, startY: Float, endY: Float, tileMode: Int, mask: Int, marker: Any?): u60 =
                u60(
                    Brush.verticalGradient(
                        colors.map { it.color },
                        if (mask and 2 != 0) 0f else startY,
                        if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
                        if (mask and 8 != 0) TileMode.Clamp else TileMode::class.java.getMethod("box-impl", Integer.TYPE).invoke(null, tileMode) as TileMode
                    )
                )
        }
    }

    companion object {
        /** Brush.Companion. */
        @JvmField
        val b = a()
    }
}
