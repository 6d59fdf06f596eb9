// Stand-in for androidx.compose.ui.layout.ContentScale under its obfuscated name: it holds the library's
// content scale.
package unnamed

import androidx.compose.ui.layout.ContentScale

class q81(@JvmField val scale: ContentScale) {
    /** ContentScale.Companion. */
    class a internal constructor() {
        /** getCrop. */
        fun a() = q81(ContentScale.Crop)

        /** getFit. */
        fun b() = q81(ContentScale.Fit)

        /** getInside. */
        fun c() = q81(ContentScale.Inside)
    }

    companion object {
        /** ContentScale.Companion. */
        @JvmField
        val a_4 = a()
    }
}
