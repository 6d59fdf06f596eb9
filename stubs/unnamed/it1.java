// Stand-in for kotlinx.coroutines' DispatchedContinuation under its obfuscated name: a continuation bound to the
// dispatcher that intercepted it.
package unnamed;

public final class it1<T> implements aa1<T> {
    public final CoroutineDispatcher dispatcher;
    private aa1<? super T> continuation;

    public it1(CoroutineDispatcher dispatcher, aa1<? super T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    /** release(): lets go of the continuation it wraps. */
    public void q() {
        continuation = null;
    }
}
