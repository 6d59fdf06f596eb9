// Stand-in for androidx.compose.ui.res.PainterResources_androidKt under its readable name: hands on to
// the painterResource(Int) stand-in, which reads the app's Android drawables.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kotlin.jvm.functions.Function2

object PainterResources {
    /** painterResource(id). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter {
        val read: @Composable () -> androidx.compose.ui.graphics.painter.Painter = { painterResource(id) }
        return Painter((read as Function2<androidx.compose.runtime.Composer, Int, androidx.compose.ui.graphics.painter.Painter>).invoke(composer.unwrap(), 0))
    }
}
