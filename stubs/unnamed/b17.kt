// Stand-in for kotlinx.coroutines.flow.StateFlowKt under its obfuscated name.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object b17 {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
