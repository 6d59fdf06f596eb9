// Stand-in for androidx.compose.foundation.lazy.LazyListLayoutInfo under its obfuscated name: it holds
// the library's layout info.
package unnamed

import androidx.compose.foundation.lazy.LazyListLayoutInfo

class zu3(@JvmField val info: LazyListLayoutInfo) {
    /** getViewportEndOffset(). */
    fun d(): Int = info.viewportEndOffset

    /** getTotalItemsCount(). */
    fun e(): Int = info.totalItemsCount

    /** getVisibleItemsInfo(), each as a uu3. */
    fun i(): List<uu3> = info.visibleItemsInfo.map { uu3(it) }
}
