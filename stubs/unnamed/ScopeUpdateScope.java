// Stand-in for androidx.compose.runtime.ScopeUpdateScope under its readable name (the same as hi6): it
// holds the runtime's scope, and the restart lambda it is given gets the runtime's composer as a Composer.
// It is the RecomposeScope (readable name) that the Java files take from endRestartGroup.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopeUpdateScope implements androidx.compose.runtime.ScopeUpdateScope, RecomposeScope {
    private final androidx.compose.runtime.ScopeUpdateScope scope;

    private ScopeUpdateScope(androidx.compose.runtime.ScopeUpdateScope scope) {
        this.scope = scope;
    }

    static ScopeUpdateScope of(androidx.compose.runtime.ScopeUpdateScope scope) {
        return scope == null ? null : new ScopeUpdateScope(scope);
    }

    /** updateScope. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void updateScope(Function2 block) {
        scope.updateScope((composer, changed) -> {
            block.invoke(Composer.of(composer), changed);
            return kotlin.Unit.INSTANCE;
        });
    }
}
