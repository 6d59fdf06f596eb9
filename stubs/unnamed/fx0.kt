// Stand-in for androidx.compose.ui.graphics.Color under its obfuscated name: Java carries colours as
// the library's long, and boxes them as an fx0 holding the library's Color.
package unnamed

import androidx.compose.ui.graphics.Color

class fx0(val color: Color) {
    /** unbox-impl. */
    fun w(): Long = color.value.toLong()

    override fun equals(other: Any?) = other is fx0 && other.color == color

    override fun hashCode() = color.hashCode()

    override fun toString() = color.toString()

    /** Color.Companion. */
    class a {
        /** getBlack. */
        fun a(): Long = Color.Black.value.toLong()

        /** getTransparent. */
        fun e(): Long = Color.Transparent.value.toLong()

        /** getUnspecified. */
        fun f(): Long = Color.Unspecified.value.toLong()

        /** getWhite. */
        fun g(): Long = Color.White.value.toLong()
    }

    companion object {
        /** Color.Companion. */
        @JvmField
        val b = a()

        /** box-impl. */
        @JvmStatic
        fun i(value: Long): fx0 = fx0(Raw.color(value))

        /** copy-wmQWz5c$default: omitted channels keep the colour's own. */
        @JvmStatic
        fun m(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
            val c = Raw.color(value)
            return c.copy(
                alpha = if (mask and 1 != 0) c.alpha else alpha,
                red = if (mask and 2 != 0) c.red else red,
                green = if (mask and 4 != 0) c.green else green,
                blue = if (mask and 8 != 0) c.blue else blue
            ).value.toLong()
        }
    }
}
