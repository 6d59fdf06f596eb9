// Stand-in for androidx.compose.material3.MaterialTheme under its obfuscated name.
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class i64 private constructor() {
    /** getTypography: the theme's type set. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(composer: p31, changed: Int): cs7 {
        var typography: Typography? = null
        val body: @Composable () -> kotlin.Unit = { typography = MaterialTheme.typography }
        (body as Function2<Composer, Int, kotlin.Unit>).invoke(composer.unwrap(), 0)
        return cs7(typography!!)
    }

    companion object {
        /** MaterialTheme.INSTANCE. */
        @JvmField
        val a = i64()

        /** MaterialTheme.$stable. */
        @JvmField
        val b = 0
    }
}
