// Stand-in for androidx.compose.runtime.MutableIntState under its readable name: the library's int state
// itself (`remember { mutableIntStateOf(0) }` passes as it is).
package unnamed

typealias IntValueState = androidx.compose.runtime.MutableIntState
