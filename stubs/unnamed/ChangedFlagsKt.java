// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt under its readable name in the Java files.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangedFlagsKt {
    private ChangedFlagsKt() {
    }

    /** updateChangedFlags. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
