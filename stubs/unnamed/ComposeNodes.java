// Stand-in for androidx.compose.runtime.ComposablesKt under its readable name.
package unnamed;

import androidx.compose.runtime.ComposablesKt;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    /** getCurrentCompositeKeyHash. */
    public static int currentCompositeKeyHash(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer.unwrap(), changed);
    }

    /** invalidApplier. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
