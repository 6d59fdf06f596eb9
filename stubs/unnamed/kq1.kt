// Stand-in for androidx.compose.material.icons.filled.CloseKt under its obfuscated name (the
// "Remove" button's icon).
package unnamed

import androidx.compose.material.icons.filled.Close

object kq1 {
    /** Icons.Filled.Close. */
    @JvmStatic
    fun a(receiver: h83.a): ec3 = ec3(receiver.filled().Close)
}
