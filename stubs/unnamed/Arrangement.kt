// Stand-in for androidx.compose.foundation.layout.Arrangement under its readable name: HorizontalOrVertical
// holds the library's arrangement.
package unnamed

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement as Real

class Arrangement private constructor() {
    /** Arrangement.HorizontalOrVertical. */
    class HorizontalOrVertical(@JvmField val arrangement: Real.HorizontalOrVertical)

    /** spacedBy(space). */
    fun spacedBy(space: Float) = HorizontalOrVertical(Real.spacedBy(space.dp))

    /** getCenter. */
    fun center() = HorizontalOrVertical(Real.Center)

    companion object {
        /** Arrangement.INSTANCE. */
        @JvmField
        val INSTANCE = Arrangement()
    }
}
