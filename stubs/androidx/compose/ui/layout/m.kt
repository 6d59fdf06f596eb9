// Stand-in for androidx.compose.ui.layout.MeasureScope under its obfuscated name: it holds the
// library's scope.
package androidx.compose.ui.layout

import unnamed.h74
import unnamed.ur2

class m(@JvmField val scope: MeasureScope) {
    companion object {
        /** layout$default(width, height, alignmentLines, placementBlock): no alignment lines by default. */
        @JvmStatic
        fun h0(scope: m, width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>?, block: ur2<r.a, *>, mask: Int, marker: Any?): h74 =
            h74(scope.scope.layout(width, height, if (mask and 4 != 0 || alignmentLines == null) emptyMap() else alignmentLines) {
                block.invoke(r.a(this))
            })
    }
}
