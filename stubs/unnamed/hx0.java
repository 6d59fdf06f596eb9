// Stand-in for androidx.compose.ui.graphics.ColorKt under its obfuscated name; colours pass as longs.
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class hx0 {
    private hx0() {
    }

    /** Color(long): an ARGB number as a colour. */
    public static long d(long argb) {
        return ColorKt.Color(argb);
    }
}
