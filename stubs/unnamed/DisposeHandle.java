// Stand-in for androidx.compose.runtime.DisposableEffectResult under its readable name in the Java files.
package unnamed;

public interface DisposeHandle extends androidx.compose.runtime.DisposableEffectResult {
}
