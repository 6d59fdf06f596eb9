// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt under its readable name (ra6's).
package unnamed

object RoundedCornerShapes {
    /** RoundedCornerShape(size). */
    @JvmStatic
    fun roundedCornerShape(size: Float): qa6 = ra6.c(size)
}
