// Stand-in for androidx.compose.runtime.SnapshotStateKt's collectAsState under its readable name in the
// Java files.
package unnamed

import androidx.compose.runtime.collectAsState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow

object StateCollectKt {
    /** collectAsState(flow, context) with its default mask (bit 0: the context is omitted). */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, mask: Int): State<T> {
        var result: androidx.compose.runtime.State<T>? = null
        val coroutineContext = if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext
        ReadableCompose.run(composer) { result = flow.collectAsState(coroutineContext) }
        return State(result!!)
    }
}
