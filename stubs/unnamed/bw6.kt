// Stand-in for androidx.compose.runtime.SnapshotStateKt under its obfuscated name.
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object bw6 {
    /** derivedStateOf(calculation). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(calculation: sr2<*>): y07<Any?> = y07.of(androidx.compose.runtime.derivedStateOf { (calculation as sr2<Any?>).invoke() })

    /** mutableStateOf$default(value, policy, mask, marker); mask bit 2 takes structuralEqualityPolicy(). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun j(value: Any?, policy: Any?, mask: Int, marker: Any?): wm4<Any?> {
        val resolved = if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy as SnapshotMutationPolicy<Any?>
        return wm4.of(mutableStateOf(value, resolved))
    }
}
