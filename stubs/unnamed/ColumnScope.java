// Stand-in for androidx.compose.foundation.layout.ColumnScope under its readable name: an iz0 (a
// ColumnScope itself).
package unnamed;

public interface ColumnScope extends iz0 {
    /** ColumnScope.weight$default: fill defaults to true. */
    static xh4 weightWithDefaults(ColumnScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return xh4.of(scope.weight(modifier, weight, (mask & 2) != 0 || fill));
    }

    /** The library's column scope (or an iz0) as a ColumnScope. */
    static ColumnScope of(androidx.compose.foundation.layout.ColumnScope scope) {
        return scope instanceof ColumnScope ? (ColumnScope) scope : new ColumnScopeInstance(scope);
    }
}
