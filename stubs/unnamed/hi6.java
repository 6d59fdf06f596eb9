// Stand-in for androidx.compose.runtime.ScopeUpdateScope under its obfuscated name. It holds the
// runtime's scope; the restart lambda it is given gets the runtime's composer wrapped as a p31.
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

public final class hi6 {
    private final ScopeUpdateScope scope;

    private hi6(ScopeUpdateScope scope) {
        this.scope = scope;
    }

    static hi6 of(ScopeUpdateScope scope) {
        return scope == null ? null : new hi6(scope);
    }

    /** updateScope. */
    public void a(is2<? super p31, ? super Integer, dt7> block) {
        scope.updateScope((composer, changed) -> {
            block.invoke(p31.of(composer), changed);
            return kotlin.Unit.INSTANCE;
        });
    }
}
