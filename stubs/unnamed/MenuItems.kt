// Stand-in for material3's DropdownMenuItem (androidx.compose.material3 menu functions) under its readable name.
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import kotlin.Unit

object MenuItems {
    /**
     * DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding,
     * interactionSource) with its `$default` mask: bits 2–8 take the library's defaults for modifier …
     * interactionSource. The composable lambdas run with the runtime's composer.
     */
    @JvmStatic
    fun menuItem(
        text: kotlin.Function2<*, *, *>,
        onClick: kotlin.Function0<Unit>,
        modifier: androidx.compose.ui.Modifier?,
        leadingIcon: kotlin.Function2<*, *, *>?,
        trailingIcon: kotlin.Function2<*, *, *>?,
        enabled: Boolean,
        colors: MenuItemColors?,
        contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        p31.of(composer).compose {
            DropdownMenuItem(
                text = content(text),
                onClick = onClick,
                modifier = if (defaults and 0x4 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
                leadingIcon = if (defaults and 0x8 != 0) null else leadingIcon?.let { content(it) },
                trailingIcon = if (defaults and 0x10 != 0) null else trailingIcon?.let { content(it) },
                enabled = defaults and 0x20 != 0 || enabled,
                colors = if (defaults and 0x40 != 0 || colors == null) MenuDefaults.itemColors() else colors,
                contentPadding = if (defaults and 0x80 != 0 || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
                interactionSource = if (defaults and 0x100 != 0) null else interactionSource,
            )
        }
    }

    /** The library's content lambda running [block] (a composable lambda taking composer and changed). */
    private fun content(block: kotlin.Function2<*, *, *>): @Composable () -> Unit = {
        unchecked<kotlin.Function2<Any?, Any?, Any?>>(block).invoke(currentComposer, 0)
    }

    /** An unchecked cast, so that no arity check picks another FunctionN the lambda also is. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any): T = value as T
}
