// Stand-in for androidx.compose.foundation.layout.BoxWithConstraintsScope under its obfuscated name: a
// BoxWithConstraintsScope itself, with the constraints Java reads as Dp floats.
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope

interface b60 : BoxWithConstraintsScope {
    /** getMaxWidth-D9Ej5fM. */
    fun c(): Float = maxWidth.value

    /** getMaxHeight-D9Ej5fM. */
    fun g(): Float = maxHeight.value

    /** The library's scope as a b60. */
    class Of(scope: BoxWithConstraintsScope) : b60, BoxWithConstraintsScope by scope

    companion object {
        @JvmStatic
        fun of(scope: BoxWithConstraintsScope): b60 = scope as? b60 ?: Of(scope)
    }
}
