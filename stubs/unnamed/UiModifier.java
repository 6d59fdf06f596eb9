// Stand-in for androidx.compose.ui.Modifier under its readable name in the Java files: the readable
// Modifier (and so every xh4) is one.
package unnamed;

public interface UiModifier extends androidx.compose.ui.Modifier {
    /** Modifier.Companion, the empty modifier. */
    UiModifier EMPTY = xh4.a_4;
}
