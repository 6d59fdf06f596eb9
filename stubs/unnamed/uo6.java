// Stand-in for kotlin.collections.SetsKt (its SetsKt__SetsJVMKt part) under its obfuscated name.
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class uo6 {
    private uo6() {
    }

    /** setOf(element): a set of one element. */
    public static <T> Set<T> a(T element) {
        return SetsKt.setOf(element);
    }
}
