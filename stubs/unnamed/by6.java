// Stand-in for androidx.compose.foundation.layout.SpacerKt under its obfuscated name.
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

public final class by6 {
    private by6() {
    }

    /** Spacer. */
    public static void a(xh4 modifier, p31 composer, int changed) {
        SpacerKt.Spacer(modifier, composer.unwrap(), changed);
    }
}
