// Stand-in for androidx.compose.material.icons.filled.KeyboardArrowDownKt under its obfuscated name.
package unnamed

import androidx.compose.material.icons.filled.KeyboardArrowDown

object po3 {
    /** getKeyboardArrowDown(Icons.Filled). */
    @JvmStatic
    fun a(filled: h83.a): ec3 = ec3(filled.filled().KeyboardArrowDown)
}
