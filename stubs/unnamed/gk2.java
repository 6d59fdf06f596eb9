// Stand-in for androidx.compose.foundation.layout.FlowLayoutKt under its obfuscated name.
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutKt;

public final class gk2 {
    private gk2() {
    }

    /** rowMeasurementHelper(horizontalArrangement, verticalArrangement, maxItemsInMainAxis): FlowRow's measure policy. */
    public static g74 f(ip.e horizontal, ip.f vertical, int maxItemsInMainAxis, p31 composer, int changed) {
        return new g74(FlowLayoutKt.rowMeasurementHelper(horizontal.horizontal, vertical.both, maxItemsInMainAxis, composer.unwrap(), changed));
    }
}
