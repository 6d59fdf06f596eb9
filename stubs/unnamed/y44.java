// Stand-in for kotlin.collections.MapsKt under its obfuscated name.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class y44 {
    private y44() {
    }

    /** mapOf(vararg pairs): later pairs win, in insertion order. */
    @SafeVarargs
    public static <K, V> Map<K, V> l(c15<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (c15<? extends K, ? extends V> pair : pairs) {
            map.put(pair.a(), pair.b());
        }
        return map;
    }
}
