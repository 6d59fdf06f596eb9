// Stand-in for androidx.compose.material.icons.filled.CheckKt under its obfuscated name.
package unnamed

import androidx.compose.material.icons.filled.Check

object ss0 {
    /** getCheck(Icons.Filled). */
    @JvmStatic
    fun a(filled: h83.a): ec3 = ec3(filled.filled().Check)
}
