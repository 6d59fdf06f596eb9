// Stand-in for androidx.compose.ui.graphics.ImageBitmap under its obfuscated name: it holds the
// library's image.
package unnamed

import androidx.compose.ui.graphics.ImageBitmap

class l93(@JvmField val image: ImageBitmap)
