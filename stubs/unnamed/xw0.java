// Stand-in for kotlin.collections.CollectionsKt (its __IterablesKt part) under its obfuscated name.
package unnamed;

import java.util.Collection;

public final class xw0 {
    private xw0() {
    }

    /** collectionSizeOrDefault. */
    public static int y(Iterable<?> items, int fallback) {
        return items instanceof Collection ? ((Collection<?>) items).size() : fallback;
    }
}
