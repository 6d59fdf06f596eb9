// Stand-in for androidx.compose.foundation.lazy.LazyListItemInfo under its obfuscated name: it holds
// the library's item info.
package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo

class uu3(@JvmField val item: LazyListItemInfo) {
    fun getIndex(): Int = item.index

    fun getOffset(): Int = item.offset

    fun getSize(): Int = item.size
}
