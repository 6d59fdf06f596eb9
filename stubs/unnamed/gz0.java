// Stand-in for androidx.compose.foundation.layout.ColumnKt under its obfuscated name.
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;

public final class gz0 {
    private gz0() {
    }

    /** columnMeasurePolicy. */
    public static g74 a(ip.m arrangement, e9.b alignment, p31 composer, int changed) {
        return new g74(ColumnKt.columnMeasurePolicy(arrangement.vertical, alignment.horizontal, composer, changed));
    }

    /** columnMeasurePolicy, with an arrangement that serves both ways. */
    public static g74 a(ip.f arrangement, e9.b alignment, p31 composer, int changed) {
        return new g74(ColumnKt.columnMeasurePolicy(arrangement.both, alignment.horizontal, composer, changed));
    }
}
