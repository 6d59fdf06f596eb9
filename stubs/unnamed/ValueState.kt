// Stand-in for androidx.compose.runtime.MutableState under its readable name (≡ wm4): the library's state
// itself, as the Kotlin helper classes take it (`remember { mutableStateOf(…) }` passes as it is).
package unnamed

typealias ValueState<T> = androidx.compose.runtime.MutableState<T>
