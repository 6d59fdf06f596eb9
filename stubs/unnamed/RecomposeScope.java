// Stand-in for androidx.compose.runtime.ScopeUpdateScope under the readable name RecomposeScope in the
// Java files: what endRestartGroup gives (a ScopeUpdateScope is one).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface RecomposeScope {
    /** updateScope. */
    @SuppressWarnings("rawtypes")
    void updateScope(Function2 block);
}
