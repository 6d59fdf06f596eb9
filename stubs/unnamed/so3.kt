// Stand-in for androidx.compose.ui.text.input.KeyboardCapitalization under its obfuscated name: so3.b
// is its Companion, whose getters give the raw int that Java carries (to3 boxes it again).
package unnamed

import androidx.compose.ui.text.input.KeyboardCapitalization

class so3 private constructor() {
    /** KeyboardCapitalization.Companion. */
    class a internal constructor() {
        /** getNone-IUNYP9k(). */
        fun b(): Int = KeyboardCapitalization.None.hashCode()

        /** getSentences-IUNYP9k(). */
        fun c(): Int = KeyboardCapitalization.Sentences.hashCode()
    }

    companion object {
        /** KeyboardCapitalization.Companion. */
        @JvmField
        val b = a()
    }
}
