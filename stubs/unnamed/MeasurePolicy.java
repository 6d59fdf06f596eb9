// Stand-in for androidx.compose.ui.layout.MeasurePolicy under its readable name: it holds the library's
// policy, which Updater.set hands on to the layout node.
package unnamed;

public final class MeasurePolicy {
    final androidx.compose.ui.layout.MeasurePolicy policy;

    MeasurePolicy(androidx.compose.ui.layout.MeasurePolicy policy) {
        this.policy = policy;
    }
}
