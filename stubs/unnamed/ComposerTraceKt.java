// Stand-in for the trace helpers of androidx.compose.runtime.ComposerKt under another readable name in the Java files: ComposeTrace's.
package unnamed;

public final class ComposerTraceKt extends ComposeTrace {
    private ComposerTraceKt() {
    }
}
