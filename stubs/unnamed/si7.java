// Stand-in for androidx.compose.ui.unit.TextUnitKt under its obfuscated name: TextUnits cross as the
// library's packed long.
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class si7 {
    private si7() {
    }

    /** getSp(double). */
    public static long d(double value) {
        return TextUnitKt.getSp(value);
    }

    /** getSp(float). */
    public static long e(float value) {
        return TextUnitKt.getSp(value);
    }

    /** getSp(int). */
    public static long f(int value) {
        return TextUnitKt.getSp(value);
    }
}
