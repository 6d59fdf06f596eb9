// Stand-in for androidx.compose.runtime.DisposableEffectResult under its readable name: the library's
// interface itself.
package unnamed;

public interface DisposableEffectResult extends androidx.compose.runtime.DisposableEffectResult {
}
