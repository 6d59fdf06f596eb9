// Stand-in for the trace helpers of androidx.compose.runtime.ComposerKt under their readable name in the Kotlin
// files; the Java files' synonyms ComposerTraceKt and CompositionTracing inherit them.
package unnamed;

import androidx.compose.runtime.ComposerKt;

public class ComposeTrace {
    ComposeTrace() {
    }

    /** isTraceInProgress. */
    public static boolean isTraceInProgress() {
        return ComposerKt.isTraceInProgress();
    }

    /** traceEventStart. */
    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    /** traceEventEnd. */
    public static void traceEventEnd() {
        ComposerKt.traceEventEnd();
    }
}
