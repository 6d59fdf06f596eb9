// Stand-in for androidx.compose.ui.graphics.SolidColor under its obfuscated name: it holds the
// library's brush.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class nx6(color: Long, @Suppress("UNUSED_PARAMETER") marker: Any?) {
    @JvmField
    val brush = SolidColor(Color(color.toULong()))
}
