// Stand-in for androidx.compose.foundation.lazy.LazyListStateKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.lazy.rememberLazyListState

object mv3 {
    /** rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset); the mask bits take 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(index: Int, offset: Int, composer: p31, changed: Int, defaults: Int): lv3 = composer.composeValue {
        lv3(rememberLazyListState(if (defaults and 1 != 0) 0 else index, if (defaults and 2 != 0) 0 else offset))
    }
}
