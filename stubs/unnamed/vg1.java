// Stand-in for kotlinx.coroutines' debug strings under its obfuscated name.
package unnamed;

public final class vg1 {
    private vg1() {
    }

    /** classSimpleName(value). */
    public static String a(Object value) {
        return value.getClass().getSimpleName();
    }

    /** hexAddress(value): its identity hash in hex. */
    public static String b(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
