// Stand-in for the trace helpers of androidx.compose.runtime.ComposerKt under their obfuscated name.
package unnamed;

import androidx.compose.runtime.ComposerKt;

public final class a41 {
    private a41() {
    }

    /** isTraceInProgress. */
    public static boolean N() {
        return ComposerKt.isTraceInProgress();
    }

    /** traceEventStart. */
    public static void V(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    /** traceEventEnd. */
    public static void U() {
        ComposerKt.traceEventEnd();
    }
}
