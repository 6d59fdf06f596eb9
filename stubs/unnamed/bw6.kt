// Stand-in for androidx.compose.runtime.SnapshotStateKt under its obfuscated name.
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow

object bw6 {
    /** mutableStateOf$default(value, policy, mask, marker); mask bit 2 takes structuralEqualityPolicy(). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun j(value: Any?, policy: Any?, mask: Int, marker: Any?): wm4<Any?> {
        val resolved = if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy as SnapshotMutationPolicy<Any?>
        return wm4.of(mutableStateOf(value, resolved))
    }

    /** derivedStateOf(calculation): the Java calculation is read inside the derived state. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(calculation: sr2<*>): y07<Any?> = y07.of(derivedStateOf { (calculation as sr2<Any?>).invoke() })

    /** collectAsState(StateFlow, context, composer, changed, mask); mask bit 1 takes EmptyCoroutineContext. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> b(flow: StateFlow<T>, context: CoroutineContext?, composer: p31, changed: Int, mask: Int): y07<T> =
        y07.of(composer.composeValue { flow.collectAsState(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context) })
}
