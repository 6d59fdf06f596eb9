// Stand-in for the holder of transformed results under its obfuscated name.
package unnamed;

import android.graphics.Matrix;

public final class ld7 {
    private ld7() {
    }

    /** A value paired with the Matrix that transforms it. */
    public static final class a {
        public final o2d value;
        public final Matrix matrix;

        public a(o2d value, Matrix matrix) {
            this.value = value;
            this.matrix = matrix;
        }
    }
}
