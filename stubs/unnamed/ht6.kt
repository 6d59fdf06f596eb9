// Stand-in for androidx.compose.ui.geometry.SizeKt under its obfuscated name.
package unnamed

object ht6 {
    /** Size(width, height), packed. */
    @JvmStatic
    fun a(width: Float, height: Float): Long = Raw.pack(width, height)
}
