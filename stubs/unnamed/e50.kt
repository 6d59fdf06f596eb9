// Stand-in for androidx.compose.foundation.BorderStrokeKt under its obfuscated name; an e50 holds the
// BorderStroke it makes.
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp

class e50(@JvmField val stroke: BorderStroke) {
    companion object {
        /** BorderStroke-cXLIe8U(width, color). */
        @JvmStatic
        fun a(width: Float, color: Long): e50 = e50(BorderStroke(width.dp, Raw.color(color)))
    }
}
