// Stand-in for kotlin.coroutines.CoroutineContext under its obfuscated name, with its Element (b) and Key (c).
// The library fragments ContinuationInterceptor and CoroutineDispatcher are that library's own classes, so
// their context is this small type of the same shape rather than the served one.
package unnamed;

public interface wa1 {
    /** get(key): the element under the key, or null. */
    <E extends b> E f(c<E> key);

    /** minusKey(key): this context without the element under the key. */
    wa1 r(c<?> key);

    /** CoroutineContext.Element: a context of one element. */
    interface b extends wa1 {
        /** The key the element is stored under. */
        c<?> getKey();
    }

    /** CoroutineContext.Key for elements of type E. */
    interface c<E extends b> {
    }
}
