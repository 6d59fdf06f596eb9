// Stand-in for androidx.compose.ui.res.PainterResources_androidKt under its obfuscated name: hands on
// to the painterResource(Int) stand-in, which reads the app's Android drawables.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kotlin.jvm.functions.Function2

object a15 {
    /** painterResource(id). */
    @JvmStatic
    fun c(id: Int, composer: p31, changed: Int): y05 {
        val read: @Composable () -> Painter = { painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return y05((read as Function2<Composer, Int, Painter>).invoke(composer.unwrap(), 0))
    }
}
