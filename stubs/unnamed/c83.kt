// Stand-in for androidx.compose.material3.IconButtonKt under its obfuscated name.
package unnamed

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2

object c83 {
    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, content); mask bits 1 and 2
     * take the default modifier and enabled; the colours and interaction source stay the library's.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        onClick: sr2<*>, modifier: xh4?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: is2<*, *, *>,
        composer: p31, changed: Int, defaults: Int
    ) {
        val body: @Composable () -> Unit = {
            IconButton(
                onClick = { onClick.invoke() },
                modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
            ) { JavaContent.invoke(content) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), 0)
    }
}
