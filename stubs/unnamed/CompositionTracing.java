// Stand-in for the trace helpers of androidx.compose.runtime.ComposerKt under another readable name: ComposeTrace's.
package unnamed;

public final class CompositionTracing extends ComposeTrace {
    private CompositionTracing() {
    }
}
