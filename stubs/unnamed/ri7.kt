// Stand-in for androidx.compose.ui.unit.TextUnit (its value-class statics) under its obfuscated name.
package unnamed

object ri7 {
    /** getValue-impl: the number of the packed TextUnit. */
    @JvmStatic
    fun h(packed: Long): Float = Raw.textUnit(packed).value
}
