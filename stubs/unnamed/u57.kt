// Stand-in for coil 2's coil.compose.SubcomposeAsyncImageScope under its obfuscated name: the box the
// slots are drawn in, with what the image is drawn with.
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

class u57(
    @JvmField val scope: BoxScope,
    @JvmField val painter: Painter?,
    @JvmField val contentDescription: String?,
    @JvmField val alignment: Alignment,
    @JvmField val contentScale: ContentScale,
    @JvmField val alpha: Float,
    @JvmField val colorFilter: ColorFilter?,
) : BoxScope by scope
