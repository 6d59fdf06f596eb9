// Stand-in for kotlin.text.StringsKt (its __StringsJVMKt part) under its obfuscated name.
package unnamed;

import kotlin.text.StringsKt;

public final class z47 {
    private z47() {
    }

    /** replace$default(String, char, char): ignoreCase defaults to false. */
    public static String E(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldChar, newChar, (mask & 4) == 0 && ignoreCase);
    }

    /** replace$default(String, String, String): ignoreCase defaults to false. */
    public static String F(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
