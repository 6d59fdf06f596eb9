// Stand-in for kotlin.ranges.RangesKt (its RangesKt___RangesKt part) under its obfuscated name.
package unnamed;

import kotlin.ranges.RangesKt;

public final class uz5 {
    private uz5() {
    }

    /** coerceIn(float, float, float). */
    public static float l(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
