// Stand-in for kotlin.comparisons.ComparisonsKt under its obfuscated name.
package unnamed;

import kotlin.comparisons.ComparisonsKt;

public final class zz0 {
    private zz0() {
    }

    /** compareValues. */
    public static <T extends Comparable<?>> int d(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
