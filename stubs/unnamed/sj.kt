// Stand-in for androidx.compose.animation.core.AnimationSpecKt under its obfuscated name.
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object sj {
    /** tween$default(durationMillis, delayMillis, easing, mask, marker): 300 ms, no delay, FastOutSlowIn by default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> l(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int, marker: Any?): TweenSpec<T> = tween(
        if (mask and 1 != 0) 300 else durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing
    )
}
