// Stand-in for the holder of the default codec factory under its obfuscated name.
package unnamed;

public final class d40 {
    private d40() {
    }

    /** The default factory: it supports no format, so it rates every one 0 and creates no codec. */
    public static final class c implements Codec.Factory {
        @Override
        public int priority(np2 format) {
            return 0;
        }

        @Override
        public Codec create() {
            throw new IllegalStateException("The default codec factory supports no format");
        }
    }
}
