// Stand-in for androidx.compose.ui.graphics.painter.Painter under its obfuscated name: it holds the
// library's painter.
package unnamed

import androidx.compose.ui.graphics.painter.Painter

class y05(@JvmField val painter: Painter)
