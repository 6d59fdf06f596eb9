// Stand-in for androidx.compose.material3.IconKt under its obfuscated name.
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.Unit
import kotlin.jvm.functions.Function2

object f83 {
    /** Icon(ImageVector, contentDescription, modifier, tint); the masks are the library's defaults. */
    @JvmStatic
    fun a(icon: ec3, contentDescription: String?, modifier: xh4?, tint: Long, composer: p31, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            Icon(icon.vector, contentDescription, modifierOrEmpty(modifier, defaults), tintOrContent(tint, defaults))
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), 0)
    }

    /** Icon(Painter, contentDescription, modifier, tint). */
    @JvmStatic
    fun b(painter: y05, contentDescription: String?, modifier: xh4?, tint: Long, composer: p31, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            Icon(painter.painter, contentDescription, modifierOrEmpty(modifier, defaults), tintOrContent(tint, defaults))
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), 0)
    }

    private fun modifierOrEmpty(modifier: xh4?, defaults: Int): Modifier =
        if (defaults and 4 != 0 || modifier == null) Modifier else modifier

    @Composable
    private fun tintOrContent(tint: Long, defaults: Int): Color =
        if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong())
}
