// Stand-in for kotlin.ranges.RangesKt under a readable name.
package unnamed;

public final class Ranges {
    private Ranges() {
    }

    /** RangesKt.coerceAtLeast(int, int). */
    public static int coerceAtLeast(int value, int minimumValue) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, minimumValue);
    }
}
