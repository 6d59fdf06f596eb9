// Stand-in for androidx.compose.ui.text.font.FontWeight under its obfuscated name: it holds the
// library's weight.
package unnamed

import androidx.compose.ui.text.font.FontWeight

class cp2(@JvmField val weight: FontWeight) {
    override fun equals(other: Any?) = other is cp2 && other.weight == weight

    override fun hashCode() = weight.hashCode()

    /** FontWeight.Companion. */
    class a {
        /** getBold. */
        fun a() = cp2(FontWeight.Bold)

        /** getMedium. */
        fun b() = cp2(FontWeight.Medium)

        /** getNormal. */
        fun c() = cp2(FontWeight.Normal)

        /** getSemiBold. */
        fun d() = cp2(FontWeight.SemiBold)
    }

    companion object {
        /** FontWeight.Companion. */
        @JvmField
        val b = a()
    }
}
