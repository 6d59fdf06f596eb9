// Stand-in for androidx.compose.foundation.layout.ColumnScopeInstance under its readable name: a jz0,
// the same column scope under its obfuscated name, that also carries the column scopes the library
// hands to the readable content lambdas.
package unnamed;

public final class ColumnScopeInstance extends jz0 implements ColumnScope {
    /** ColumnScopeInstance.INSTANCE. */
    public static final ColumnScopeInstance INSTANCE = new ColumnScopeInstance(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE);

    ColumnScopeInstance(androidx.compose.foundation.layout.ColumnScope scope) {
        super(scope);
    }
}
