// Stand-in for androidx.compose.foundation.layout.ColumnKt under its readable name.
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;

public final class ColumnLayout {
    private ColumnLayout() {
    }

    /** columnMeasurePolicy. */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.HorizontalOrVertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new MeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement.arrangement, alignment.horizontal, composer.unwrap(), changed));
    }
}
