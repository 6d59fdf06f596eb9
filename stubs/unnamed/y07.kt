// Stand-in for androidx.compose.runtime.State under its obfuscated name: the library's state seen
// through an interface of this name (bj.d and bw6.d make them).
package unnamed

import androidx.compose.runtime.State

interface y07<T> : State<T> {
    companion object {
        /** The library's state as a y07. */
        @JvmStatic
        fun <T> of(state: State<T>): y07<T> = state as? y07<T> ?: Wrapped(state)
    }

    private class Wrapped<T>(val state: State<T>) : y07<T>, State<T> by state
}
