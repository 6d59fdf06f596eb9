// Stand-in for androidx.compose.foundation.ScrollKt under its obfuscated name.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import unnamed.p31
import unnamed.xh4

object e {
    /** rememberScrollState$default(initial): the initial value defaults to 0. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(initial: Int, composer: p31, changed: Int, mask: Int): ScrollState {
        val remembered: @Composable () -> ScrollState = { rememberScrollState(if (mask and 1 != 0) 0 else initial) }
        return (remembered as Function2<Composer, Int, ScrollState>).invoke(composer.unwrap(), 0)
    }

    /** verticalScroll$default(state, enabled, flingBehavior, reverseScrolling): enabled, no fling override, not reversed. */
    @JvmStatic
    fun d(modifier: xh4, state: ScrollState, enabled: Boolean, flingBehavior: Any?, reverseScrolling: Boolean, mask: Int, marker: Any?): xh4 =
        xh4.of(
            modifier.verticalScroll(
                state,
                enabled = if (mask and 2 != 0) true else enabled,
                flingBehavior = if (mask and 4 != 0) null else flingBehavior as androidx.compose.foundation.gestures.FlingBehavior?,
                reverseScrolling = if (mask and 8 != 0) false else reverseScrolling
            )
        )
}
