// Stand-in for androidx.compose.foundation.layout.RowScopeInstance under its readable name; it also
// carries the row scopes that the library hands to content lambdas.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import kotlin.jvm.functions.Function1;

public final class RowScopeInstance implements za6 {
    /** RowScopeInstance.INSTANCE. */
    public static final RowScopeInstance INSTANCE = new RowScopeInstance(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE);

    private final androidx.compose.foundation.layout.RowScope scope;

    RowScopeInstance(androidx.compose.foundation.layout.RowScope scope) {
        this.scope = scope;
    }

    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return scope.weight(modifier, weight, fill);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment.Vertical alignment) {
        return scope.align(modifier, alignment);
    }

    @Override
    public Modifier alignBy(Modifier modifier, HorizontalAlignmentLine line) {
        return scope.alignBy(modifier, line);
    }

    @Override
    public Modifier alignByBaseline(Modifier modifier) {
        return scope.alignByBaseline(modifier);
    }

    @Override
    public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> line) {
        return scope.alignBy(modifier, line);
    }
}
