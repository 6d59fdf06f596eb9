// Stand-in for androidx.compose.foundation.layout.RowKt under its readable name.
package unnamed;

import androidx.compose.foundation.layout.RowKt;

public final class RowLayout {
    private RowLayout() {
    }

    /** rowMeasurePolicy. */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.HorizontalOrVertical arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new MeasurePolicy(RowKt.rowMeasurePolicy(arrangement.arrangement, alignment.vertical, composer.unwrap(), changed));
    }
}
