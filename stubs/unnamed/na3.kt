// Stand-in for androidx.compose.foundation.ImageKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.d
import androidx.compose.ui.layout.ContentScale
import kotlin.Unit
import kotlin.jvm.functions.Function2

object na3 {
    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); the
     * mask bits (4 modifier, 8 alignment, 16 content scale, 32 alpha, 64 colour filter) take the
     * library's defaults.
     */
    @JvmStatic
    fun a(
        painter: y05, contentDescription: String?, modifier: xh4?, alignment: e9?, contentScale: q81?, alpha: Float,
        colorFilter: d?, composer: p31, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Image(
                painter = painter.painter,
                contentDescription = contentDescription,
                modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                alignment = if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment.alignment,
                contentScale = if (defaults and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale.scale,
                alpha = if (defaults and 32 != 0) DefaultAlpha else alpha,
                colorFilter = if (defaults and 64 != 0) null else colorFilter?.filter,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), 0)
    }

    /**
     * Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter,
     * filterQuality); the mask bits (4 modifier, 8 alignment, 16 content scale, 32 alpha, 64 colour
     * filter, 128 filter quality) take the library's defaults.
     */
    @JvmStatic
    fun b(
        bitmap: l93, contentDescription: String?, modifier: xh4?, alignment: e9?, contentScale: q81?, alpha: Float,
        colorFilter: d?, filterQuality: Int, composer: p31, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Image(
                bitmap = bitmap.image,
                contentDescription = contentDescription,
                modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                alignment = if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment.alignment,
                contentScale = if (defaults and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale.scale,
                alpha = if (defaults and 32 != 0) DefaultAlpha else alpha,
                colorFilter = if (defaults and 64 != 0) null else colorFilter?.filter,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), 0)
    }
}
