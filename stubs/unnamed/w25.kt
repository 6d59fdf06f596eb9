// Stand-in for androidx.compose.ui.graphics.Path under its obfuscated name: it holds the library's path.
package unnamed

import androidx.compose.ui.graphics.Path

class w25(@JvmField val path: Path) {
    /** moveTo(x, y). */
    fun w(x: Float, y: Float) = path.moveTo(x, y)

    /** lineTo(x, y). */
    fun A(x: Float, y: Float) = path.lineTo(x, y)
}
