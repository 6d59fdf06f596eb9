// Stand-in for androidx.compose.ui.geometry.Offset under its obfuscated name: an offset crosses as the
// library's packed long.
package unnamed

class wu4 private constructor() {
    /** Offset.Companion. */
    class a {
        /** getZero. */
        fun c(): Long = Raw.pack(0f, 0f)
    }

    companion object {
        /** Offset.Companion. */
        @JvmField
        val b = a()
    }
}
