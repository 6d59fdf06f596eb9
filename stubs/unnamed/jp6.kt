// Stand-in for androidx.compose.ui.graphics.Shape under its obfuscated name: it holds the library's
// shape; qa6 (RoundedCornerShape) is one.
package unnamed

import androidx.compose.ui.graphics.Shape

open class jp6(@JvmField val shape: Shape)
