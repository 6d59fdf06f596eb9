// Stand-in for androidx.compose.ui.unit.Dp under its readable name: Java carries a Dp as its float.
package unnamed;

public final class Dp {
    private Dp() {
    }

    /** Dp.constructor-impl. */
    public static float of(float value) {
        return value;
    }
}
