// Stand-in for androidx.compose.ui.geometry.OffsetKt under its obfuscated name.
package unnamed

object yu4 {
    /** Offset(x, y), packed. */
    @JvmStatic
    fun a(x: Float, y: Float): Long = Raw.pack(x, y)
}
