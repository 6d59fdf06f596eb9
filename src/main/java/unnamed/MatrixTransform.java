/*
 * Wraps each input, cast to o2d, together with the stored Matrix into an ld7.a; the Matrix is held
 * by reference.
 */
package unnamed;

import android.graphics.Matrix;

public final class MatrixTransform implements ezc
{
    public final Matrix matrix;

    public MatrixTransform(final Matrix matrix)
    {
        this.matrix = matrix;
    }

    @Override
    public final Object a(final Object o)
    {
        final Matrix matrix = this.matrix;
        return new ld7.a((o2d)o, matrix);
    }
}
