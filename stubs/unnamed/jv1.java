// Stand-in for androidx.compose.ui.unit.Dp under its obfuscated name: Java carries a Dp as its float,
// and boxes it as a jv1 where the library boxes it.
package unnamed;

public final class jv1 {
    private final float value;

    private jv1(float value) {
        this.value = value;
    }

    /** constructor-impl: the Dp is its float. */
    public static float s(float value) {
        return value;
    }

    /** box-impl. */
    public static jv1 l(float value) {
        return new jv1(value);
    }

    /** compareTo-0680j_4. */
    public static int r(float a, float b) {
        return Float.compare(a, b);
    }

    /** unbox-impl. */
    public float B() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof jv1 && Float.compare(((jv1) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return value + ".dp";
    }
}
