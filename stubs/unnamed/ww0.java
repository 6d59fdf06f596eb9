// Stand-in for kotlin.collections.CollectionsKt (its CollectionsKt__CollectionsKt part) under its
// obfuscated name.
package unnamed;

public final class ww0 {
    private ww0() {
    }

    /** emptyList. */
    public static <T> java.util.List<T> o() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /** throwIndexOverflow: the library throws this when an index passes Int.MAX_VALUE. */
    public static void x() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** listOf(vararg elements). */
    @SafeVarargs
    public static <T> java.util.List<T> r(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
