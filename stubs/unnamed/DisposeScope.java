// Stand-in for androidx.compose.runtime.DisposableEffectScope under its readable name in the Java
// files: it holds the library's scope, which the effect lambdas receive.
package unnamed;

public final class DisposeScope {
    public final androidx.compose.runtime.DisposableEffectScope scope;

    DisposeScope(androidx.compose.runtime.DisposableEffectScope scope) {
        this.scope = scope;
    }
}
