// Stand-in for androidx.compose.foundation.lazy.LazyListStateKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

object mv3 {
    /** rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset); mask bits 1, 2 take 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(firstIndex: Int, firstOffset: Int, composer: p31, changed: Int, defaults: Int): lv3 {
        var result: lv3? = null
        val body: @Composable () -> kotlin.Unit = {
            val state = rememberLazyListState(
                if (defaults and 1 != 0) 0 else firstIndex, if (defaults and 2 != 0) 0 else firstOffset
            )
            result = androidx.compose.runtime.remember(state) { lv3(state) }
        }
        (body as Function2<Composer, Int, kotlin.Unit>).invoke(composer.unwrap(), 0)
        return result!!
    }
}
