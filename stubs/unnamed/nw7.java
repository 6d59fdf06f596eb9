// Stand-in for a helper that fails a crypto operation with a GeneralSecurityException, under its obfuscated name.
package unnamed;

import java.security.GeneralSecurityException;

public final class nw7 {
    private nw7() {
    }

    /** Throws a GeneralSecurityException with the message. */
    public static void a(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
