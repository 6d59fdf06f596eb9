// Stand-in for androidx.core.content.ContextCompat (androidx.core is not served).
package androidx.core.content

import android.content.Context
import android.os.Process
import java.util.concurrent.Executor

object ContextCompat {
    /** checkSelfPermission(context, permission). */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())

    /** getMainExecutor(context): runs on the main thread. */
    @JvmStatic
    fun getMainExecutor(context: Context): Executor = context.mainExecutor
}
