// Stand-in for androidx.compose.ui.graphics.GraphicsLayerScope under its obfuscated name: a
// GraphicsLayerScope itself, with the setter Java calls by its obfuscated name.
package androidx.compose.ui.graphics

interface g : GraphicsLayerScope {
    /** setCompositingStrategy-aDBOjCE. */
    fun k0(strategy: Int) {
        compositingStrategy = e.a.of(strategy)
    }

    /** The library's scope as a g. */
    class Of(scope: GraphicsLayerScope) : g, GraphicsLayerScope by scope

    companion object {
        @JvmStatic
        fun of(scope: GraphicsLayerScope): g = scope as? g ?: Of(scope)
    }
}
