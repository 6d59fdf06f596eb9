// Helper of the readable-name stand-ins (no library counterpart): runs library composables in the
// composition of the Java caller's composer.
package unnamed

import androidx.compose.runtime.Composable
import kotlin.jvm.functions.Function2

internal object ReadableCompose {
    @Suppress("UNCHECKED_CAST")
    fun run(composer: p31, content: @Composable () -> kotlin.Unit) {
        (content as Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit>).invoke(composer.unwrap(), 0)
    }
}
