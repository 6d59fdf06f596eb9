// Stand-in for androidx.compose.ui.layout.Placeable under its obfuscated name: it holds the library's
// placeable; r.a holds the placement scope.
package androidx.compose.ui.layout

class r(@JvmField val placeable: Placeable) {
    /** getWidth. */
    fun M0(): Int = placeable.width

    /** getHeight. */
    fun C0(): Int = placeable.height

    /** Placeable.PlacementScope. */
    class a(@JvmField val scope: Placeable.PlacementScope) {
        companion object {
            /** placeRelative$default(placeable, x, y, zIndex): zIndex defaults to 0. */
            @JvmStatic
            fun C(scope: a, placeable: r, x: Int, y: Int, zIndex: Float, mask: Int, marker: Any?) {
                with(scope.scope) { placeable.placeable.placeRelative(x, y, if (mask and 4 != 0) 0f else zIndex) }
            }
        }
    }
}
