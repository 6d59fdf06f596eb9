// Stand-in for androidx.compose.runtime.internal.ComposableLambda under its obfuscated name. It holds
// the runtime's composable lambda, and serves as the function type of any arity the Java files cast
// it to.
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class c21 implements is2, ks2, ms2 {
    private final ComposableLambda lambda;

    c21(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) lambda).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3) lambda).invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) lambda).invoke(p1, p2, composer, changed);
    }

    /**
     * The Java lambda as the runtime calls it: with the runtime's composer, and the library's scopes,
     * which the Java side receives as p31 and the scope stand-ins.
     */
    static Object adapt(Object block) {
        if (block instanceof Function4) {
            Function4 body = (Function4) block;
            return (Function4) (p1, p2, composer, changed) -> body.invoke(scope(p1), p2, p31.of((Composer) composer), changed);
        }
        if (block instanceof Function3) {
            Function3 body = (Function3) block;
            return (Function3) (p1, composer, changed) -> body.invoke(scope(p1), p31.of((Composer) composer), changed);
        }
        Function2 body = (Function2) block;
        return (Function2) (composer, changed) -> body.invoke(p31.of((Composer) composer), changed);
    }

    private static Object scope(Object scope) {
        if (scope instanceof RowScope) {
            return za6.of((RowScope) scope);
        }
        if (scope instanceof ColumnScope) {
            return iz0.of((ColumnScope) scope);
        }
        return scope;
    }
}
