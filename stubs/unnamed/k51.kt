// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt under its obfuscated name.
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity

object k51 {
    /** LocalDensity, read as a qq1: a local that nobody provides, whose value is the current density. */
    private val density: CompositionLocal<qq1> = compositionLocalWithComputedDefaultOf { qq1.of(LocalDensity.currentValue) }

    /** getLocalDensity. */
    @JvmStatic
    fun d(): CompositionLocal<qq1> = density
}
