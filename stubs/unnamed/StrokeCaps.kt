// Helper of the stand-ins (no library counterpart): the raw values of StrokeCap and StrokeJoin that
// Java carries.
package unnamed

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

internal object StrokeCaps {
    private fun unbox(value: Any): Int = value.javaClass.getMethod("unbox-impl").invoke(value) as Int

    @JvmStatic
    fun round(): Int = unbox(StrokeCap.Round)

    /** The join whose raw value Java carries. */
    fun join(raw: Int): StrokeJoin = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel).first { unbox(it) == raw }
}
