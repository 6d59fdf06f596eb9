// Stand-in for androidx.compose.foundation.lazy.LazyDslKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function2

object xr3 {
    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, content); the mask bits take the
     * library's defaults. The Java content gets the list scope as an hv3.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: xh4?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: ur2<*, *>,
        composer: p31, changed: Int, defaults: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val javaContent = content as ur2<Any?, Any?>
        val body: @Composable () -> Unit = {
            LazyColumn(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                state = (state as? lv3)?.state?.takeIf { defaults and 2 == 0 }
                    ?: if (defaults and 2 != 0 || state !is LazyListState) rememberLazyListState() else state,
                contentPadding = if (defaults and 4 != 0 || contentPadding !is PaddingValues) PaddingValues(0.dp) else contentPadding,
                reverseLayout = if (defaults and 8 != 0) false else reverseLayout,
                verticalArrangement = when {
                    defaults and 16 != 0 -> if (reverseLayout) Arrangement.Bottom else Arrangement.Top
                    verticalArrangement is ip.f -> verticalArrangement.both
                    verticalArrangement is ip.m -> verticalArrangement.vertical
                    else -> Arrangement.Top
                },
                horizontalAlignment = (horizontalAlignment as? e9.b)?.horizontal ?: Alignment.Start,
                flingBehavior = ScrollableDefaults.flingBehavior(),
                userScrollEnabled = if (defaults and 128 != 0) true else userScrollEnabled,
            ) {
                javaContent.invoke(hv3(this))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), 0)
    }
}
