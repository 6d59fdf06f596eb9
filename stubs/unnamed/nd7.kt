// Stand-in for androidx.compose.ui.text.style.TextAlign under its obfuscated name: Java carries the
// alignment as the library's int, and boxes it as an nd7 holding the library's TextAlign.
package unnamed

import androidx.compose.ui.text.style.TextAlign

class nd7(val align: TextAlign) {
    /** TextAlign.Companion. */
    class a {
        /** getCenter. */
        fun a(): Int = Raw.textAlignRaw(TextAlign.Center)
    }

    override fun equals(other: Any?) = other is nd7 && other.align == align

    override fun hashCode() = align.hashCode()

    companion object {
        /** TextAlign.Companion. */
        @JvmField
        val b = a()

        /** box-impl. */
        @JvmStatic
        fun h(value: Int): nd7 = nd7(Raw.textAlign(value))
    }
}
