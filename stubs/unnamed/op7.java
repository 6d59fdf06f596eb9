// Stand-in for kotlin.Triple under its obfuscated name (kotlin.Triple is final).
package unnamed;

public final class op7<A, B, C> {
    private final A first;
    private final B second;
    private final C third;

    public op7(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** component1. */
    public A a() {
        return first;
    }

    /** component2. */
    public B b() {
        return second;
    }

    /** component3. */
    public C c() {
        return third;
    }

    /** getFirst. */
    public A d() {
        return first;
    }

    /** getSecond. */
    public B e() {
        return second;
    }
}
