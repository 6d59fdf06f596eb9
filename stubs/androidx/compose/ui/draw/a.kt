// Stand-in for androidx.compose.ui.draw.DrawModifierKt under its obfuscated name.
package androidx.compose.ui.draw

import unnamed.c81
import unnamed.dt7
import unnamed.ur2
import unnamed.xh4

object a {
    /** drawWithContent: the Java draw lambda gets the library's content draw scope as a c81. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: xh4, onDraw: ur2<*, *>): xh4 {
        val block = onDraw as ur2<c81, dt7>
        return xh4.of(modifier.drawWithContent { block.invoke(c81.of(this)) })
    }
}
