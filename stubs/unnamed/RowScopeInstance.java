// Stand-in for androidx.compose.foundation.layout.RowScopeInstance under its readable name: a bb6, the
// same row scope under its obfuscated name.
package unnamed;

public final class RowScopeInstance extends bb6 {
    /** RowScopeInstance.INSTANCE. */
    public static final RowScopeInstance INSTANCE = new RowScopeInstance(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE);

    RowScopeInstance(androidx.compose.foundation.layout.RowScope scope) {
        super(scope);
    }
}
