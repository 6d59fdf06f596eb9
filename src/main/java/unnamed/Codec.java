/*
 * Declares a codec with acquire and release calls, plus a Factory that rates formats by priority
 * and creates codecs, defaulting to d40.c.
 */
package unnamed;

public interface Codec extends ih1<lh1, va3, ja3>
{
    va3 acquire() throws ja3;

    void release(lh1 buffer) throws ja3;

    public interface Factory
    {
        public static final Factory DEFAULT = new d40.c();

        int priority(np2 format);

        Codec create();
    }
}
