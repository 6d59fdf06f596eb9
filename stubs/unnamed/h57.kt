// Stand-in for androidx.compose.ui.graphics.drawscope.Stroke under its obfuscated name: it holds the
// library's stroke, which the pw1 draw calls take as their style.
package unnamed

import androidx.compose.ui.graphics.drawscope.Stroke

class h57(@JvmField val stroke: Stroke) {
    /** Stroke(width, miter, cap, join, pathEffect) with the mask's defaults (miter 4, join Miter, no effect). */
    @Suppress("UNUSED_PARAMETER")
    constructor(width: Float, miter: Float, cap: Int, join: Int, pathEffect: Any?, mask: Int, marker: Any?) : this(
        Stroke(
            width = if (mask and 1 != 0) 0f else width,
            miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
            cap = if (mask and 4 != 0) Stroke.DefaultCap else Raw.strokeCap(cap),
            join = if (mask and 8 != 0) Stroke.DefaultJoin else StrokeCaps.join(join),
            pathEffect = if (mask and 16 != 0) null else pathEffect as androidx.compose.ui.graphics.PathEffect?,
        )
    )

    /** getWidth(). */
    fun f(): Float = stroke.width
}
