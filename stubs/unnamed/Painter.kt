// Stand-in for androidx.compose.ui.graphics.painter.Painter under its readable name: it holds the
// library's painter.
package unnamed

class Painter(@JvmField val painter: androidx.compose.ui.graphics.painter.Painter)
