// Stand-in for androidx.compose.ui.graphics.BlendMode under its obfuscated name: the modes cross as
// the library's int values.
package androidx.compose.ui.graphics

class c private constructor() {
    /** BlendMode.Companion. */
    class a internal constructor() {
        /** getClear (value 0). */
        fun a(): Int = 0

        /** getDstIn (value 6). */
        fun i(): Int = 6
    }

    companion object {
        /** BlendMode.Companion. */
        @JvmField
        val a = a()
    }
}
