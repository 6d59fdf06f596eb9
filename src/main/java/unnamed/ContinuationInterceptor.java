/*
 * Defines an interceptor element that wraps and releases continuations, with one shared Key
 * instance and static helpers for looking up and removing the element by key. Both helpers first
 * handle l0 keys through their a and b calls, then fall back to comparing the key with Key by
 * identity.
 */
package unnamed;

public interface ContinuationInterceptor extends wa1.b
{
    ContinuationInterceptor.Key Key = ContinuationInterceptor.Key.a;

    <T> aa1<T> interceptContinuation(aa1<? super T> continuation);

    void releaseContinuation(aa1<?> continuation);

    public static final class a
    {
        // Resolves the element for the given key, also for polymorphic sub-keys
        public static <E extends wa1.b> E a(ContinuationInterceptor interceptor, wa1.c<E> key)
        {
            // Calling getClass on a null key throws NullPointerException before any lookup.
            key.getClass();
            if (key instanceof l0)
            {
                l0 subKey = (l0) key;
                if (subKey.a(interceptor.getKey()))
                {
                    wa1.b element = subKey.b(interceptor);
                    if (element != null)
                    {
                        return (E) element;
                    }
                }
                // An l0 key that rejects this interceptor's key, or whose b yields null, finds
                // nothing.
                return null;
            }

            if (ContinuationInterceptor.Key == key)
            {
                return (E) interceptor;
            }
            return null;
        }

        public static wa1 minusKey(ContinuationInterceptor interceptor, wa1.c<?> key)
        {
            key.getClass();
            if (key instanceof l0)
            {
                l0 subKey = (l0) key;
                // Removal happens only under the same test the lookup uses; otherwise the
                // interceptor itself is returned unchanged.
                wa1 result = subKey.a(interceptor.getKey()) && subKey.b(interceptor) != null ? (wa1) z32.a : (wa1) interceptor;
                return result;
            }

            return ContinuationInterceptor.Key == key ? (wa1) z32.a : (wa1) interceptor;
        }
    }

    public static final class Key implements wa1.c<ContinuationInterceptor>
    {
        public static final Key a;

        static
        {
            a = new Key();
        }
    }
}
