// Stand-in for androidx.compose.foundation.layout.ColumnScope under its obfuscated name: a ColumnScope
// itself, whose modifiers come back as xh4.
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;

public interface iz0 extends ColumnScope {
    /** ColumnScope.weight$default: fill defaults to true. */
    static xh4 b(iz0 scope, xh4 modifier, float weight, boolean fill, int mask, Object marker) {
        return xh4.of(scope.weight(modifier, weight, (mask & 2) != 0 || fill));
    }

    /** align. */
    default xh4 c(xh4 modifier, e9.b alignment) {
        return xh4.of(align(modifier, alignment.horizontal));
    }

    /** The library's column scope as an iz0. */
    static iz0 of(ColumnScope scope) {
        return scope instanceof iz0 ? (iz0) scope : new jz0(scope);
    }
}
