// Stand-in for kotlin.Pair under its obfuscated name (kotlin.Pair is final): it holds the two values.
package unnamed;

public class c15<A, B> {
    private final A first;
    private final B second;

    public c15(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /** component1. */
    public A a() {
        return first;
    }

    /** component2. */
    public B b() {
        return second;
    }

    /** getFirst. */
    public A c() {
        return first;
    }

    /** getSecond. */
    public B d() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c15 && java.util.Objects.equals(first, ((c15<?, ?>) other).first) && java.util.Objects.equals(second, ((c15<?, ?>) other).second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
