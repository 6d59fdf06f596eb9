// Stand-in for androidx.compose.ui.geometry.CornerRadiusKt under its obfuscated name.
package unnamed

object qa1 {
    /** CornerRadius(x, y), packed. */
    @JvmStatic
    fun a(x: Float, y: Float): Long = Raw.pack(x, y)
}
