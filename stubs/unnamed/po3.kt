// Stand-in for androidx.compose.material.icons.filled.KeyboardArrowDownKt under its obfuscated name.
package unnamed

import androidx.compose.material.icons.filled.KeyboardArrowDown

object po3 {
    /** Icons.Filled.KeyboardArrowDown. */
    @JvmStatic
    fun a(receiver: h83.a): ec3 = ec3(receiver.filled().KeyboardArrowDown)
}
