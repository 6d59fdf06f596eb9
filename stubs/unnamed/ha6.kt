// Stand-in for androidx.compose.ui.draw.RotateKt under its obfuscated name.
package unnamed

import androidx.compose.ui.draw.rotate

object ha6 {
    /** rotate(Modifier, degrees). */
    @JvmStatic
    fun a(modifier: xh4, degrees: Float): xh4 = xh4.of(modifier.rotate(degrees))
}
