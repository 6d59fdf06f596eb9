// Stand-in for androidx.core.content.ContextCompat under its obfuscated name.
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

object b91 {
    /** checkSelfPermission(context, permission). */
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    /** getMainExecutor(context). */
    @JvmStatic
    fun g(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
