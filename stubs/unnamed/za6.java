// Stand-in for androidx.compose.foundation.layout.RowScope under its obfuscated name: a RowScope
// itself, whose modifiers come back as xh4.
package unnamed;

import androidx.compose.foundation.layout.RowScope;

public interface za6 extends RowScope {
    /** RowScope.weight$default: fill defaults to true. */
    static xh4 b(za6 scope, xh4 modifier, float weight, boolean fill, int mask, Object marker) {
        return xh4.of(scope.weight(modifier, weight, (mask & 2) != 0 || fill));
    }

    /** weight. */
    default xh4 a(xh4 modifier, float weight, boolean fill) {
        return xh4.of(weight(modifier, weight, fill));
    }

    /** The library's row scope as a za6. */
    static za6 of(RowScope scope) {
        return scope instanceof za6 ? (za6) scope : new bb6(scope);
    }
}
