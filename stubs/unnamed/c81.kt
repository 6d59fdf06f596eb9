// Stand-in for androidx.compose.ui.graphics.drawscope.ContentDrawScope under its obfuscated name: a
// pw1 draw scope that can also draw the content.
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

interface c81 : pw1, ContentDrawScope {
    /** drawContent. */
    fun d2() = drawContent()

    /** The library's content draw scope as a c81. */
    class Of(scope: ContentDrawScope) : c81, ContentDrawScope by scope

    companion object {
        @JvmStatic
        fun of(scope: ContentDrawScope): c81 = scope as? c81 ?: Of(scope)
    }
}
