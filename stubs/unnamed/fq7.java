// Stand-in for kotlin.TuplesKt under its obfuscated name.
package unnamed;

public final class fq7 {
    private fq7() {
    }

    /** to. */
    public static <A, B> c15<A, B> a(A first, B second) {
        return new c15<>(first, second);
    }
}
