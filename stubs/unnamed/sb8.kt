// Stand-in for androidx.compose.foundation.layout.WindowInsetsPadding (statusBarsPadding,
// navigationBarsPadding) under its obfuscated name.
package unnamed

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

object sb8 {
    /** navigationBarsPadding. */
    @JvmStatic
    fun b(modifier: xh4): xh4 = xh4.of(modifier.navigationBarsPadding())

    /** statusBarsPadding. */
    @JvmStatic
    fun c(modifier: xh4): xh4 = xh4.of(modifier.statusBarsPadding())
}
