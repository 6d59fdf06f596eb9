// Stand-in for androidx.compose.runtime.ComposablesKt under its obfuscated name.
package unnamed;

import androidx.compose.runtime.ComposablesKt;

public final class s21 {
    private s21() {
    }

    /** currentCompositeKeyHash. */
    public static int a(p31 composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, changed);
    }

    /** invalidApplier. */
    public static void d() {
        ComposablesKt.invalidApplier();
    }
}
