// Stand-in for androidx.compose.foundation.layout.WindowInsets_androidKt under its obfuscated name
// (Compose desktop keeps these insets in WindowInsets_notMobileKt).
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_notMobileKt;

public final class tb8 {
    private tb8() {
    }

    /** WindowInsets.systemBars. */
    public static t98 b(t98 companion, p31 composer, int changed) {
        return new t98(WindowInsets_notMobileKt.getSystemBars(WindowInsets.Companion, composer, changed));
    }
}
