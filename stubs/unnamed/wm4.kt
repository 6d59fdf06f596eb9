// Stand-in for androidx.compose.runtime.MutableState under its obfuscated name: the library's state,
// seen through an interface of this name (bw6.j makes them).
package unnamed

import androidx.compose.runtime.MutableState

interface wm4<T> : MutableState<T> {
    companion object {
        /** The library's state as a wm4. */
        @JvmStatic
        fun <T> of(state: MutableState<T>): wm4<T> = state as? wm4<T> ?: Wrapped(state)
    }

    private class Wrapped<T>(val state: MutableState<T>) : wm4<T>, MutableState<T> by state
}
