// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under its readable name: it holds the
// library's vector.
package unnamed

class ImageVector(@JvmField val vector: androidx.compose.ui.graphics.vector.ImageVector)
