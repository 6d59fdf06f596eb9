// Stand-in for the Path factory (Path() of the graphics backend) under its obfuscated name.
package unnamed

import androidx.compose.ui.graphics.Path

object ah {
    /** Path(): a new empty path. */
    @JvmStatic
    fun a(): w25 = w25(Path())
}
