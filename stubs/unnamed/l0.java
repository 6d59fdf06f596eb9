// Stand-in for kotlin.coroutines.AbstractCoroutineContextKey under its obfuscated name: a key of subtype E of a
// base element type B, which also finds E-elements stored under the base key.
package unnamed;

public abstract class l0<B extends wa1.b, E extends B> implements wa1.c<E> {
    private final kotlin.jvm.functions.Function1<wa1.b, E> safeCast;
    private final wa1.c<?> topmostKey;

    public l0(wa1.c<B> baseKey, kotlin.jvm.functions.Function1<wa1.b, E> safeCast) {
        this.safeCast = safeCast;
        this.topmostKey = baseKey instanceof l0 ? ((l0<?, ?>) baseKey).topmostKey : baseKey;
    }

    /** isSubKey(key): the key is this one or its topmost base key. */
    public boolean a(wa1.c<?> key) {
        return key == this || key == topmostKey;
    }

    /** tryCast(element): the element as an E, or null. */
    public E b(wa1.b element) {
        return safeCast.invoke(element);
    }
}
