// Stand-in for androidx.compose.ui.res.StringResources_androidKt under its readable name: hands on to
// the stringResource(Int) stand-in, which reads the app's Android strings.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function2

object StringResources {
    /** stringResource(id). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stringResource(id: Int, composer: Composer, changed: Int): String {
        val read: @Composable () -> String = { stringResource(id) }
        return (read as Function2<androidx.compose.runtime.Composer, Int, String>).invoke(composer.unwrap(), 0)
    }

    /** stringResource(id, formatArgs). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun formattedStringResource(id: Int, formatArgs: Array<Any>, composer: Composer, changed: Int): String {
        val read: @Composable () -> String = { stringResource(id, *formatArgs) }
        return (read as Function2<androidx.compose.runtime.Composer, Int, String>).invoke(composer.unwrap(), 0)
    }
}
