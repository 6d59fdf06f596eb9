// Stand-in for kotlin.collections.CollectionsKt (its ___CollectionsKt part) under its obfuscated name.
package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ex0 {
    private ex0() {
    }

    /** sortedWith. */
    public static <T> List<T> w0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** lastOrNull. */
    public static <T> T o0(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }
}
