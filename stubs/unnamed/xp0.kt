// Stand-in for androidx.compose.material3.CardDefaults under its obfuscated name.
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.ui.unit.dp

class xp0 private constructor() {
    /**
     * cardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor); mask
     * bits 1-3 take the library's defaults for the last three.
     */
    @Suppress("UNUSED_PARAMETER")
    fun b(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: p31, changed: Int, defaults: Int): CardColors =
        composer.composeValue {
            val base = CardDefaults.cardColors(containerColor = Raw.color(container))
            CardColors(
                containerColor = base.containerColor,
                contentColor = if (defaults and 2 != 0) base.contentColor else Raw.color(content),
                disabledContainerColor = if (defaults and 4 != 0) base.disabledContainerColor else Raw.color(disabledContainer),
                disabledContentColor = if (defaults and 8 != 0) base.disabledContentColor else Raw.color(disabledContent),
            )
        }

    /**
     * cardElevation(default, pressed, focused, hovered, dragged, disabled) in dp. The Java files give
     * the resting elevation alone (mask 62), which the library's defaults complete.
     */
    @Suppress("UNUSED_PARAMETER")
    fun c(
        defaultElevation: Float, pressed: Float, focused: Float, hovered: Float, dragged: Float, disabled: Float,
        composer: p31, changed: Int, defaults: Int
    ): CardElevation = composer.composeValue {
        if (defaults and 62 == 62) {
            if (defaults and 1 != 0) CardDefaults.cardElevation() else CardDefaults.cardElevation(defaultElevation = defaultElevation.dp)
        } else {
            CardDefaults.cardElevation(defaultElevation.dp, pressed.dp, focused.dp, hovered.dp, dragged.dp, disabled.dp)
        }
    }

    companion object {
        /** CardDefaults.INSTANCE. */
        @JvmField
        val a = xp0()

        /** CardDefaults.$stable. */
        @JvmField
        val b = 0
    }
}
