// Stand-in for androidx.compose.ui.geometry.Size (its value-class statics) under its obfuscated name:
// a size crosses as the library's packed long.
package unnamed

object dt6 {
    /** getHeight-impl. */
    @JvmStatic
    fun g(packed: Long): Float = Raw.second(packed)

    /** getWidth-impl. */
    @JvmStatic
    fun i(packed: Long): Float = Raw.first(packed)
}
