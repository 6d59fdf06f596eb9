// Stand-in for kotlin.collections.SetsKt under its obfuscated name.
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class vo6 {
    private vo6() {
    }

    /** setOf(vararg elements). */
    @SafeVarargs
    public static <T> Set<T> d(T... elements) {
        return SetsKt.setOf(elements);
    }
}
