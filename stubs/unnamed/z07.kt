// Stand-in for kotlinx.coroutines.flow.StateFlow under its obfuscated name: a StateFlow.
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface z07<T> : StateFlow<T>
