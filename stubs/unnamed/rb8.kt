// Stand-in for androidx.compose.foundation.layout.WindowInsetsPaddingKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.layout.windowInsetsPadding

object rb8 {
    /** windowInsetsPadding. */
    @JvmStatic
    fun b(modifier: xh4, insets: t98): xh4 = xh4.of(modifier.windowInsetsPadding(insets.insets!!))
}
