// Stand-in for androidx.compose.runtime.CompositionLocalMap under its obfuscated name: it holds the
// runtime's map, which du7.b hands back to the layout node.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public final class i51 {
    final CompositionLocalMap map;

    i51(CompositionLocalMap map) {
        this.map = map;
    }
}
