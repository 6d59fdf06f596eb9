// Stand-in for Tink's keyset proto (com.google.crypto.tink.proto.Keyset) under its obfuscated name.
package unnamed;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

public final class bp3 {
    private bp3() {
    }

    /** Keyset.Key: holds the real key. */
    public static final class c {
        public final Keyset.Key key;

        public c(Keyset.Key key) {
            this.key = key;
        }

        /** getKeyId(). */
        public int V() {
            return key.getKeyId();
        }

        /** getOutputPrefixType(). */
        public OutputPrefixType W() {
            return key.getOutputPrefixType();
        }
    }
}
