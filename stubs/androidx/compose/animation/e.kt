// Stand-in for androidx.compose.animation.EnterExitTransitionKt under its obfuscated name.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

object e {
    /** expandVertically$default(animationSpec, expandFrom, clip, initialHeight): from the bottom, clipped, from 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun j(animationSpec: FiniteAnimationSpec<IntSize>?, expandFrom: Any?, clip: Boolean, initialHeight: Any?, mask: Int, marker: Any?): EnterTransition =
        expandVertically(
            animationSpec?.takeIf { mask and 1 == 0 } ?: spring(visibilityThreshold = IntSize.VisibilityThreshold),
            (expandFrom as? Alignment.Vertical)?.takeIf { mask and 2 == 0 } ?: Alignment.Bottom,
            if (mask and 4 != 0) true else clip,
            (initialHeight as? (Int) -> Int)?.takeIf { mask and 8 == 0 } ?: { 0 }
        )

    /** shrinkVertically$default(animationSpec, shrinkTowards, clip, targetHeight): towards the bottom, clipped, to 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun t(animationSpec: FiniteAnimationSpec<IntSize>?, shrinkTowards: Any?, clip: Boolean, targetHeight: Any?, mask: Int, marker: Any?): ExitTransition =
        shrinkVertically(
            animationSpec?.takeIf { mask and 1 == 0 } ?: spring(visibilityThreshold = IntSize.VisibilityThreshold),
            (shrinkTowards as? Alignment.Vertical)?.takeIf { mask and 2 == 0 } ?: Alignment.Bottom,
            if (mask and 4 != 0) true else clip,
            (targetHeight as? (Int) -> Int)?.takeIf { mask and 8 == 0 } ?: { 0 }
        )
}
