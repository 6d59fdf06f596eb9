// Stand-in for androidx.compose.material3.SurfaceKt under its obfuscated name.
package unnamed

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object b87 {
    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content);
     * the mask bits take the library's defaults (contentColorFor(color), no elevation, no border).
     * The Java content gets the composer as a p31.
     */
    @JvmStatic
    fun a(
        modifier: xh4?, shape: jp6?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: e50?, content: is2<*, *, *>, composer: p31, changed: Int, defaults: Int
    ) = composer.compose {
        val surfaceColor = if (defaults and 4 != 0) androidx.compose.material3.MaterialTheme.colorScheme.surface else Raw.color(color)
        Surface(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            shape = if (defaults and 2 != 0 || shape == null) RectangleShape else shape.shape,
            color = surfaceColor,
            contentColor = if (defaults and 8 != 0) contentColorFor(surfaceColor) else Raw.color(contentColor),
            tonalElevation = if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
            shadowElevation = if (defaults and 32 != 0) 0.dp else shadowElevation.dp,
            border = if (defaults and 64 != 0) null else border?.stroke,
        ) {
            JavaContent.invoke(content)
        }
    }
}
