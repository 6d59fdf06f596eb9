// Stand-in for androidx.compose.foundation.layout.RowKt under its obfuscated name.
package unnamed;

import androidx.compose.foundation.layout.RowKt;

public final class xa6 {
    private xa6() {
    }

    /** rowMeasurePolicy. */
    public static g74 b(ip.e arrangement, e9.c alignment, p31 composer, int changed) {
        return new g74(RowKt.rowMeasurePolicy(arrangement.horizontal, alignment.vertical, composer, changed));
    }
}
