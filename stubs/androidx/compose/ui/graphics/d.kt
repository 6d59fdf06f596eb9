// Stand-in for androidx.compose.ui.graphics.ColorFilter under its obfuscated name: it holds the
// library's colour filter.
package androidx.compose.ui.graphics

class d(@JvmField val filter: ColorFilter) {
    /** ColorFilter.Companion. */
    class a internal constructor() {
        companion object {
            /** tint$default(Companion, color, blendMode): mask bit 2 leaves the blend mode at SrcIn. */
            @JvmStatic
            @Suppress("UNUSED_PARAMETER")
            fun b(companion: a?, color: Long, blendMode: Int, mask: Int, marker: Any?): d {
                val tint = Color(color.toULong())
                return d(if (mask and 2 != 0) ColorFilter.tint(tint) else ColorFilter.tint(tint, blendModeOf(blendMode)))
            }

            /** BlendMode by its value, in the library's order. */
            private fun blendModeOf(value: Int): BlendMode =
                listOf(BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
                    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
                    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
                    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
                    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
                    BlendMode.Luminosity).getOrElse(value) { BlendMode.SrcIn }
        }
    }

    companion object {
        /** ColorFilter.Companion. */
        @JvmField
        val b = a()
    }
}
