// Stand-in for androidx.compose.material3.IconKt under its readable name.
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color

object IconComposables {
    /** Icon(painter, contentDescription, modifier, tint) with its default mask (tint: LocalContentColor). */
    @JvmStatic
    fun iconFromPainter(painter: Painter, contentDescription: String?, modifier: unnamed.Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
        ReadableCompose.run(composer) {
            Icon(painter.painter, contentDescription, modifier ?: androidx.compose.ui.Modifier, if (mask and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
        }
    }

    /** Icon(imageVector, contentDescription, modifier, tint) with its default mask. */
    @JvmStatic
    fun iconFromVector(vector: ImageVector, contentDescription: String?, modifier: unnamed.Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
        ReadableCompose.run(composer) {
            Icon(vector.vector, contentDescription, modifier ?: androidx.compose.ui.Modifier, if (mask and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
        }
    }
}
