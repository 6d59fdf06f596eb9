// Stand-in for androidx.compose.foundation.layout.BoxKt under its obfuscated name.
package unnamed;

import androidx.compose.foundation.layout.BoxKt;

public final class x50 {
    private x50() {
    }

    /** Box(Modifier): a box with no content. */
    public static void a(xh4 modifier, p31 composer, int changed) {
        BoxKt.Box(modifier, composer.unwrap(), changed);
    }

    /** rememberBoxMeasurePolicy. */
    public static g74 j(e9 alignment, boolean propagateMinConstraints, p31 composer, int changed) {
        return new g74(BoxKt.rememberBoxMeasurePolicy(alignment.alignment, propagateMinConstraints, composer.unwrap(), changed));
    }
}
