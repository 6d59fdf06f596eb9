// Stand-in for kotlinx.coroutines.flow.FlowKt under its obfuscated name.
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object qj2 {
    /** asStateFlow(flow): the read-only view, as a z07. */
    @JvmStatic
    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    fun <T> a(flow: MutableStateFlow<T>): z07<T> = object : z07<T>, StateFlow<T> by flow.asStateFlow() {}
}
