// Stand-in for androidx.compose.ui.unit.Constraints under its obfuscated name: Java carries the
// library's packed long, boxed as an h71.
package unnamed

import androidx.compose.ui.unit.Constraints

class h71(val constraints: Constraints) {
    /** unbox-impl. */
    fun r(): Long = Raw.constraintsRaw(constraints)

    companion object {
        /** getMaxWidth-impl. */
        @JvmStatic
        fun l(raw: Long): Int = Raw.constraints(raw).maxWidth

        /** copy-Zbe2FdA$default: omitted bounds keep the constraints' own. */
        @JvmStatic
        fun d(raw: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int, marker: Any?): Long {
            val c = Raw.constraints(raw)
            return Raw.constraintsRaw(
                c.copy(
                    minWidth = if (mask and 1 != 0) c.minWidth else minWidth,
                    maxWidth = if (mask and 2 != 0) c.maxWidth else maxWidth,
                    minHeight = if (mask and 4 != 0) c.minHeight else minHeight,
                    maxHeight = if (mask and 8 != 0) c.maxHeight else maxHeight
                )
            )
        }
    }
}
