// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt under its obfuscated name.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class b16 {
    private b16() {
    }

    /** updateChangedFlags. */
    public static int a(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
