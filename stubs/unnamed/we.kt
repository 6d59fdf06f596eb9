// Stand-in for androidx.compose.ui.window.AndroidDialog_androidKt under its obfuscated name: the
// desktop Dialog, drawn as a layer of the same scene.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlin.Unit
import kotlin.jvm.functions.Function2

object we {
    /** Dialog(onDismissRequest, properties, content); mask bit 2 leaves the properties at their defaults. */
    @JvmStatic
    fun a(onDismissRequest: sr2<*>, properties: ns1?, content: is2<*, *, *>, composer: p31, changed: Int, defaults: Int) {
        val dialogProperties = if (defaults and 2 != 0 || properties == null) DialogProperties() else properties.properties
        val body: @Composable () -> Unit = {
            Dialog({ onDismissRequest.invoke() }, dialogProperties) { JavaContent.invoke(content) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), 0)
    }
}
