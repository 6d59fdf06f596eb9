// Stand-in for kotlin.collections.CollectionsKt (its CollectionsKt__CollectionsJVMKt part) under its
// obfuscated name.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class vw0 {
    private vw0() {
    }

    /** build(builder): the list built (read-only). */
    public static <T> List<T> a(List<T> builder) {
        return Collections.unmodifiableList(builder);
    }

    /** createListBuilder(). */
    public static <T> List<T> c() {
        return new ArrayList<>();
    }

    /** listOf(element): a list of one element. */
    public static <T> List<T> e(T element) {
        return Collections.singletonList(element);
    }
}
