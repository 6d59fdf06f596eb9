// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ra6 {
    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart). */
    @JvmStatic
    fun d(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): qa6 =
        qa6(RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp))

    /** RoundedCornerShape-a9UjIt4$default(topStart, topEnd, bottomEnd, bottomStart): an omitted corner is square. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int, marker: Any?): qa6 = qa6(
        RoundedCornerShape(
            if (mask and 1 != 0) 0.dp else topStart.dp, if (mask and 2 != 0) 0.dp else topEnd.dp,
            if (mask and 4 != 0) 0.dp else bottomEnd.dp, if (mask and 8 != 0) 0.dp else bottomStart.dp
        )
    )

    /** RoundedCornerShape(size). */
    @JvmStatic
    fun c(size: Float): qa6 = qa6(RoundedCornerShape(size.dp))

    /** RoundedCornerShape(percent). */
    @JvmStatic
    fun a(percent: Int): qa6 = qa6(RoundedCornerShape(percent))

    /** getCircleShape. */
    @JvmStatic
    fun f(): qa6 = qa6(CircleShape)
}
