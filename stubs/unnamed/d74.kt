// Stand-in for androidx.compose.ui.layout.Measurable under its obfuscated name: it holds the
// library's measurable.
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.r

class d74(@JvmField val measurable: Measurable) {
    /** measure-BRTryo0. */
    fun l0(constraints: Long): r = r(measurable.measure(Raw.constraints(constraints)))
}
