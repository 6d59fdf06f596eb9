// Stand-in for the provider of the shared default a Scope is built from, under its obfuscated name.
package unnamed;

public final class ea9 {
    private static final ea9 DEFAULT = new ea9();

    private ea9() {
    }

    /** The one shared default instance. */
    public static ea9 G() {
        return DEFAULT;
    }
}
