/*
 * Builds the output prefix bytes for a key from its prefix type and its key id.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class OutputPrefixes
{
    public static final byte[] EMPTY_PREFIX;

    static {
        EMPTY_PREFIX = new byte[0];
    }

    public static byte[] outputPrefixBytes(final bp3.c key) throws GeneralSecurityException {
        // RAW gives the empty array; TINK gives 0x01 then the id as four big-endian bytes, so id
        // 0x0000002A yields 01 00 00 00 2A; LEGACY and CRUNCHY use 0x00 as first byte.
        switch (key.W()) {
            default: {
                nw7.a("unknown output prefix type");
                return null;
            }
            case RAW: {
                return OutputPrefixes.EMPTY_PREFIX;
            }
            case TINK: {
                return ByteBuffer.allocate(5).put((byte)1).putInt(key.V()).array();
            }
            case LEGACY:
            case CRUNCHY: {
                return ByteBuffer.allocate(5).put((byte)0).putInt(key.V()).array();
            }
        }
    }
}
