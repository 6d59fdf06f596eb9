// Stand-in for androidx.compose.runtime.SnapshotStateKt under its obfuscated name.
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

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

    /** collectAsState(flow, context) with its $default mask (bit 1: no context, the composition's). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(flow: kotlinx.coroutines.flow.StateFlow<*>, context: kotlin.coroutines.CoroutineContext?, composer: p31, changed: Int, mask: Int): y07<Any?> =
        composer.composeValue {
            y07.of(flow.collectAsState(if (mask and 1 != 0 || context == null) kotlin.coroutines.EmptyCoroutineContext else context))
        }
}
