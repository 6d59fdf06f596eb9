// Stand-in for androidx.compose.runtime.ScopeUpdateScope under its readable name in the Java files:
// it holds the runtime's scope, and the restart lambda it is given gets the runtime's composer as a
// UiComposer.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopeUpdater implements androidx.compose.runtime.ScopeUpdateScope {
    private final androidx.compose.runtime.ScopeUpdateScope scope;

    private ScopeUpdater(androidx.compose.runtime.ScopeUpdateScope scope) {
        this.scope = scope;
    }

    static ScopeUpdater of(androidx.compose.runtime.ScopeUpdateScope scope) {
        return scope == null ? null : new ScopeUpdater(scope);
    }

    /** updateScope. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void updateScope(Function2 block) {
        scope.updateScope((composer, changed) -> {
            block.invoke(UiComposer.of(composer), changed);
            return kotlin.Unit.INSTANCE;
        });
    }
}
