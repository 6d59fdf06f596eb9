// Stand-in for kotlin.collections.CollectionsKt (its ___CollectionsKt part) under its obfuscated name.
package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ex0 {
    private ex0() {
    }

    /** firstOrNull(List). */
    public static <T> T e0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull(List, index). */
    public static <T> T f0(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** lastOrNull(List). */
    public static <T> T o0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** minus(Iterable, element). */
    public static <T> List<T> q0(Iterable<? extends T> items, T element) {
        return CollectionsKt.minus(items, element);
    }

    /** plus(Collection, element). */
    public static <T> List<T> s0(java.util.Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    /** sortedWith. */
    public static <T> List<T> w0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** contains(Iterable, element). */
    public static <T> boolean W(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    /**
     * joinToString$default(Iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
     * the mask bits take the defaults: ", ", "", "", no limit, "...", no transform.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> String l0(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, ur2 transform, int mask, Object marker) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 || transform == null ? null : (kotlin.jvm.functions.Function1) transform);
    }
}
