// Stand-in for androidx.compose.foundation.layout.WindowInsets under its obfuscated name: it holds
// the library's insets.
package unnamed

import androidx.compose.foundation.layout.WindowInsets

class t98(@JvmField val insets: WindowInsets?) {
    companion object {
        /** WindowInsets.Companion. */
        @JvmField
        val a_4 = t98(null)
    }
}
