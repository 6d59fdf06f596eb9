// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape under its obfuscated name: it
// holds the library's shape.
package unnamed

import androidx.compose.ui.graphics.Shape

class qa6(@JvmField val shape: Shape)
