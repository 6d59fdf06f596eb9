// Stand-in for androidx.compose.foundation.lazy.LazyListItemInfo under its obfuscated name.
package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo

class uu3(@JvmField val info: LazyListItemInfo) {
    fun getIndex(): Int = info.index
    fun getOffset(): Int = info.offset
    fun getSize(): Int = info.size
}
