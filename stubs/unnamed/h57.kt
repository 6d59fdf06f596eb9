// Stand-in for androidx.compose.ui.graphics.drawscope.Stroke under its obfuscated name: it holds the
// library's stroke, which the pw1 draw calls draw with.
package unnamed

import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

class h57(width: Float, miter: Float, cap: Int, join: Int, pathEffect: Any?, mask: Int, marker: Any?) {
    /** Stroke(width, miter, cap, join, pathEffect) with its $default mask. */
    @JvmField
    val stroke: Stroke = Stroke(
        width = if (mask and 1 == 0) width else 0f,
        miter = if (mask and 2 == 0) miter else Stroke.DefaultMiter,
        cap = if (mask and 4 == 0) Raw.strokeCap(cap) else Stroke.DefaultCap,
        join = if (mask and 8 == 0) joinOf(join) else Stroke.DefaultJoin,
    )

    /** getWidth. */
    fun f(): Float = stroke.width

    private companion object {
        fun joinOf(raw: Int): StrokeJoin = StrokeJoin::class.java.getMethod("box-impl", Integer.TYPE).invoke(null, raw) as StrokeJoin
    }
}
