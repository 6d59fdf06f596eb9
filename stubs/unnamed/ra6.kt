// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ra6 {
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
