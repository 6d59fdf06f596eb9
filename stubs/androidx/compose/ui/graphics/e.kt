// Stand-in for androidx.compose.ui.graphics.CompositingStrategy under its obfuscated name: the
// strategies cross as the library's int values.
package androidx.compose.ui.graphics

class e private constructor() {
    /** CompositingStrategy.Companion. */
    class a private constructor() {
        companion object {
            /** getOffscreen (value 1). */
            @JvmStatic
            fun c(): Int = 1

            /** The library's strategy for its value (0 Auto, 1 Offscreen, 2 ModulateAlpha). */
            internal fun of(value: Int): CompositingStrategy = when (value) {
                1 -> CompositingStrategy.Offscreen
                2 -> CompositingStrategy.ModulateAlpha
                else -> CompositingStrategy.Auto
            }
        }
    }
}
