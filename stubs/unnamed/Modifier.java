// Stand-in for androidx.compose.ui.Modifier under its readable name (a UiModifier): every xh4 is one, and its
// Companion is xh4's, so the readable and the obfuscated modifiers go into the same functions.
package unnamed;

public interface Modifier extends UiModifier {
    /** Modifier.Companion, the empty modifier. */
    xh4.a Companion = xh4.a_4;
}
