// Stand-in for androidx.compose.ui.text.style.TextOverflow under its obfuscated name: nh7.a is its
// Companion, whose getters give the raw int that Java carries (wg7 boxes it again).
package unnamed

import androidx.compose.ui.text.style.TextOverflow

class nh7 private constructor() {
    /** TextOverflow.Companion. */
    class a internal constructor() {
        /** getEllipsis-gIe3tQ8(). */
        fun b(): Int = TextOverflow.Ellipsis.hashCode()
    }

    companion object {
        /** TextOverflow.Companion. */
        @JvmField
        val a: nh7.a = nh7.a()
    }
}
