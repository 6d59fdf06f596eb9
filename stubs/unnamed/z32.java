// Stand-in for kotlin.coroutines.EmptyCoroutineContext under its obfuscated name: the context with no element.
package unnamed;

public final class z32 implements wa1 {
    public static final z32 a = new z32();

    private z32() {
    }

    @Override
    public <E extends b> E f(c<E> key) {
        return null;
    }

    @Override
    public wa1 r(c<?> key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
