// Stand-in for androidx.compose.ui.text.font.FontFamily under its obfuscated name: it holds the
// library's family.
package unnamed

import androidx.compose.ui.text.font.FontFamily

class zn2(@JvmField val family: FontFamily) {
    override fun equals(other: Any?) = other is zn2 && other.family == family

    override fun hashCode() = family.hashCode()

    /** FontFamily.Companion. */
    class a {
        /** getDefault. */
        fun a() = zn2(FontFamily.Default)
    }

    companion object {
        /** FontFamily.Companion. */
        @JvmField
        val b = a()
    }
}
