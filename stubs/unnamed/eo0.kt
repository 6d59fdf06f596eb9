// Stand-in for androidx.compose.foundation.CanvasKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.Canvas

object eo0 {
    /** Canvas(modifier, onDraw): the Java block gets the draw scope as a pw1. */
    @JvmStatic
    fun a(modifier: xh4, onDraw: ur2<pw1, *>, composer: p31, changed: Int) {
        composer.compose { Canvas(modifier) { onDraw.invoke(pw1.of(this)) } }
    }
}
