// Stand-in for kotlin.Pair under a readable name: a c15, which Kotlin callers destructure through
// component1/2.
package unnamed;

public final class ValuePair<A, B> extends c15<A, B> {
    /** Pair(first, second). */
    public ValuePair(A first, B second) {
        super(first, second);
    }

    public A getFirst() {
        return a();
    }

    public B getSecond() {
        return b();
    }

    /** Pair.component1. */
    public A component1() {
        return a();
    }

    /** Pair.component2. */
    public B component2() {
        return b();
    }
}
