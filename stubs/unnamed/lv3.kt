// Stand-in for androidx.compose.foundation.lazy.LazyListState under its obfuscated name: it holds the
// library's list state (xr3 unwraps it for LazyColumn).
package unnamed

import androidx.compose.foundation.lazy.LazyListState

class lv3(@JvmField val state: LazyListState) {
    /** getLayoutInfo(). */
    fun x(): zu3 = zu3(state.layoutInfo)
}
