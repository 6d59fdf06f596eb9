// Stand-in for androidx.compose.ui.draw.ShadowKt under its obfuscated name.
package unnamed

import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.unit.dp

object fp6 {
    /**
     * shadow$default(elevation, shape, clip, ambientColor, spotColor); mask bits 4, 8 and 16 leave clip
     * (elevation > 0) and the two colours (the default shadow colour) to the library's defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: xh4, elevation: Float, shape: jp6, clip: Boolean, ambientColor: Long, spotColor: Long, mask: Int, marker: Any?): xh4 =
        xh4.of(
            modifier.shadow(
                elevation.dp,
                shape.shape,
                if (mask and 4 != 0) elevation > 0f else clip,
                if (mask and 8 != 0) DefaultShadowColor else Color(ambientColor.toULong()),
                if (mask and 16 != 0) DefaultShadowColor else Color(spotColor.toULong()),
            )
        )
}
