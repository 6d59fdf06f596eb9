// Stand-in for androidx.compose.animation.AnimatedVisibilityKt under its obfuscated name.
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

object gj {
    /**
     * ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content); the mask bits take
     * the library's defaults. The Java content gets the visibility scope as an hj.
     */
    @JvmStatic
    fun d(
        scope: ColumnScope, visible: Boolean, modifier: xh4?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: ks2<*, *, *, *>, composer: p31, changed: Int, defaults: Int
    ) = composer.compose {
        with(scope) {
            AnimatedVisibility(
                visible = visible,
                modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                enter = enter?.takeIf { defaults and 4 == 0 } ?: (fadeIn() + expandVertically()),
                exit = exit?.takeIf { defaults and 8 == 0 } ?: (fadeOut() + shrinkVertically()),
                label = if (defaults and 16 != 0 || label == null) "AnimatedVisibility" else label,
            ) {
                JavaContent.invoke(content, hj(this))
            }
        }
    }
}
