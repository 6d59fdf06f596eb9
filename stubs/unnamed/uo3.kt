// Stand-in for androidx.compose.ui.text.input.KeyboardType under its obfuscated name: uo3.b is its
// Companion, whose getters give the raw int that Java carries (to3 boxes it again).
package unnamed

import androidx.compose.ui.text.input.KeyboardType

class uo3 private constructor() {
    /** KeyboardType.Companion. */
    class a internal constructor() {
        /** getEmail-PjHm6EE(). */
        fun c(): Int = KeyboardType.Email.hashCode()

        /** getText-PjHm6EE(). */
        fun h(): Int = KeyboardType.Text.hashCode()
    }

    companion object {
        /** KeyboardType.Companion. */
        @JvmField
        val b = a()
    }
}
