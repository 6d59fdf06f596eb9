// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape under its obfuscated name: it
// holds the library's shape, and is a Shape (jp6) as the real class is.
package unnamed

import androidx.compose.ui.graphics.Shape

class qa6(shape: Shape) : jp6(shape)
