// Stand-in for kotlin.text.StringsKt (its StringsKt___StringsKt part) under its obfuscated name.
package unnamed;

import kotlin.text.StringsKt;

public final class f57 {
    private f57() {
    }

    /** take(String, n): the first n characters. */
    public static String d1(String text, int n) {
        return StringsKt.take(text, n);
    }
}
