// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under its obfuscated name: it holds the
// library's vector.
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

class ec3(@JvmField val vector: ImageVector)
