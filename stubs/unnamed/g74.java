// Stand-in for androidx.compose.ui.layout.MeasurePolicy under its obfuscated name: it holds the
// library's policy, which du7.b hands on to the layout node.
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

public final class g74 {
    final MeasurePolicy policy;

    g74(MeasurePolicy policy) {
        this.policy = policy;
    }
}
