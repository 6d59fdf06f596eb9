// Stand-in for kotlin.text.StringsKt under a readable name.
package unnamed;

import kotlin.text.StringsKt;

public final class StringReplacer {
    private StringReplacer() {
    }

    /** String.replace(oldValue, newValue, ignoreCase), as the defaults mask of its $default form gives it. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
