// Stand-in for the failure Kotlin raises for super calls with default arguments, under its obfuscated name.
package unnamed;

public final class d90 {
    private d90() {
    }

    /** Throws UnsupportedOperationException with the message. */
    public static void a(String message) {
        throw new UnsupportedOperationException(message);
    }
}
