// Stand-in for androidx.compose.foundation.lazy.LazyListScope under its obfuscated name: it holds the
// library's list scope, which xr3 hands to the Java list content.
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

class hv3(@JvmField val scope: LazyListScope) {
    /**
     * items(count, key, contentType, itemContent): the Java item content gets a kt3 and the index,
     * with the composer as a p31.
     */
    @Suppress("UNCHECKED_CAST")
    fun a(count: Int, key: ur2<*, *>?, contentType: ur2<*, *>, itemContent: ms2<*, *, *, *, *>) {
        val keyOf = key as ur2<Any?, Any>?
        val typeOf = contentType as ur2<Any?, Any?>
        scope.items(count, keyOf?.let { k -> { index: Int -> k.invoke(index) } }, { index -> typeOf.invoke(index) }) { index ->
            JavaContent.invoke(itemContent, kt3(this), index)
        }
    }

    companion object {
        /** LazyListScope.item$default(scope, key, contentType, content): no key and no content type by default. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun e(scope: hv3, key: Any?, contentType: Any?, content: ks2<*, *, *, *>, mask: Int, marker: Any?) {
            scope.scope.item(if (mask and 1 != 0) null else key, if (mask and 2 != 0) null else contentType) {
                JavaContent.invoke(content, kt3(this))
            }
        }
    }
}
