// Stand-in for androidx.compose.ui.res.StringResources_androidKt under its obfuscated name: hands on to
// the stringResource(Int) stand-in, which reads the app's Android resources.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function2

object m47 {
    /** stringResource(id). */
    @JvmStatic
    fun a(id: Int, composer: p31, changed: Int): String {
        val read: @Composable () -> String = { stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (read as Function2<Composer, Int, String>).invoke(composer.unwrap(), 0)
    }
}
