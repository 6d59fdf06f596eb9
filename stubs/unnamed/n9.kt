// Stand-in for androidx.compose.ui.draw.AlphaKt under its obfuscated name.
package unnamed

import androidx.compose.ui.draw.alpha

object n9 {
    /** alpha. */
    @JvmStatic
    fun a(modifier: xh4, alpha: Float): xh4 = xh4.of(modifier.alpha(alpha))
}
