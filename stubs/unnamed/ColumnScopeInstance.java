// Stand-in for androidx.compose.foundation.layout.ColumnScopeInstance under its readable name; it also
// carries the column scopes that the library hands to content lambdas.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import kotlin.jvm.functions.Function1;

public final class ColumnScopeInstance implements ColumnScope {
    /** ColumnScopeInstance.INSTANCE. */
    public static final ColumnScopeInstance INSTANCE = new ColumnScopeInstance(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE);

    private final androidx.compose.foundation.layout.ColumnScope scope;

    ColumnScopeInstance(androidx.compose.foundation.layout.ColumnScope scope) {
        this.scope = scope;
    }

    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return scope.weight(modifier, weight, fill);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment.Horizontal alignment) {
        return scope.align(modifier, alignment);
    }

    @Override
    public Modifier alignBy(Modifier modifier, VerticalAlignmentLine line) {
        return scope.alignBy(modifier, line);
    }

    @Override
    public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> line) {
        return scope.alignBy(modifier, line);
    }
}
