/*
 * Abstract dispatcher that registers under ContinuationInterceptor.Key, wraps continuations in it1
 * and hands work to the abstract c0. Element lookup and removal go through the shared
 * ContinuationInterceptor.a helpers, and the nested key a narrows context elements to dispatchers,
 * giving null for anything else. Limited parallelism is built by g0, which checks the count with
 * ox3.a and then wraps this dispatcher in nx3.
 */
package unnamed;

public abstract class CoroutineDispatcher extends k0 implements ContinuationInterceptor
{
    public static final a b;

    public CoroutineDispatcher()
    {
        super(ContinuationInterceptor.Key);
    }

    // Default-argument bridge for g0: bit 2 of the mask drops the name
    public static CoroutineDispatcher h0(final CoroutineDispatcher dispatcher, final int parallelism, String name, final int defaultsMask, final Object superMarker)
    {
        // A non-null marker means a super call with defaults, which goes to d90.a with an error
        // message instead of reaching g0.
        if (superMarker == null)
        {
            if ((defaultsMask & 0x2) != 0x0)
            {
                name = null;
            }
            return dispatcher.g0(parallelism, name);
        }
        d90.a("Super calls with default arguments not supported in this target, function: limitedParallelism");
        return null;
    }

    @Override
    public final <T> aa1<T> interceptContinuation(final aa1<? super T> continuation)
    {
        return new it1<>(this, continuation);
    }

    @Override
    public final void releaseContinuation(final aa1<?> continuation)
    {
        // getClass throws on a null continuation, and the cast then requires an it1, as produced
        // by interceptContinuation.
        continuation.getClass();
        ((it1)continuation).q();
    }

    public abstract void c0(final wa1 context, final Runnable block);

    /**
     * Defaults to the same path as c0; it is not final, so subclasses can give it its own path.
     */
    public void d0(final wa1 context, final Runnable block)
    {
        this.c0(context, block);
    }

    /**
     * Returns true for every context here; the method is not final, so subclasses can narrow it.
     */
    public boolean isDispatchNeeded(final wa1 context)
    {
        return true;
    }

    @Override
    public <E extends wa1.b> E f(final wa1.c<E> key)
    {
        return ContinuationInterceptor.a.a(this, key);
    }

    @ar1
    public CoroutineDispatcher limitedParallelism(final int parallelism)
    {
        return this.g0(parallelism, null);
    }

    public CoroutineDispatcher g0(final int parallelism, final String name)
    {
        ox3.a(parallelism);
        return new nx3(this, parallelism, name);
    }

    @Override
    public wa1 r(final wa1.c<?> key)
    {
        return ContinuationInterceptor.a.minusKey(this, key);
    }

    @Override
    public String toString()
    {
        return vg1.a(this) + '@' + vg1.b(this);
    }
    
    static {
        b = new a(null);
    }

    public static final class a extends l0<ContinuationInterceptor, CoroutineDispatcher>
    {
        public a()
        {
            super(ContinuationInterceptor.Key, a::c);
        }

        public static CoroutineDispatcher c(final wa1.b element) {
            return (element instanceof CoroutineDispatcher) ? ((CoroutineDispatcher)element) : null;
        }

        public a(final gl1 marker)
        {
            this();
        }
    }
}
