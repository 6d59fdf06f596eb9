// Stand-in for kotlin.Pair under a readable name: Kotlin callers destructure it through component1/2.
package unnamed;

public final class ValuePair<A, B> {
    private final A first;
    private final B second;

    /** Pair(first, second). */
    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    /** Pair.component1. */
    public A component1() {
        return first;
    }

    /** Pair.component2. */
    public B component2() {
        return second;
    }
}
