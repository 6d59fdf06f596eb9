// Stand-in for androidx.compose.runtime.DisposableEffectScope under its readable name: it holds the
// library's scope, which the effect lambdas receive.
package unnamed;

public final class DisposableEffectScope {
    public final androidx.compose.runtime.DisposableEffectScope scope;

    DisposableEffectScope(androidx.compose.runtime.DisposableEffectScope scope) {
        this.scope = scope;
    }
}
