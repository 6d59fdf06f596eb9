// Stand-in for androidx.compose.runtime.CompositionLocalMap under its readable name: the runtime's map,
// which Updater.set hands back to the layout node.
package unnamed;

import androidx.compose.runtime.CompositionLocal;

public final class CompositionLocalMap implements androidx.compose.runtime.CompositionLocalMap {
    final androidx.compose.runtime.CompositionLocalMap map;

    private CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap map) {
        this.map = map;
    }

    static CompositionLocalMap of(androidx.compose.runtime.CompositionLocalMap map) {
        return map instanceof CompositionLocalMap ? (CompositionLocalMap) map : new CompositionLocalMap(map);
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }
}
