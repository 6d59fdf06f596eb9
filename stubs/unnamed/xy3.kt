// Stand-in for com.google.common.util.concurrent.ListenableFuture under its obfuscated name.
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Future

interface xy3<V> : Future<V> {
    /** addListener(listener, executor). */
    fun f(listener: Runnable, executor: Executor)
}
