// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement under its obfuscated name: an element with its key.
package unnamed;

public abstract class k0 implements wa1.b {
    private final wa1.c<?> key;

    public k0(wa1.c<?> key) {
        this.key = key;
    }

    @Override
    public wa1.c<?> getKey() {
        return key;
    }
}
