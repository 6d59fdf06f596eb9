// Stand-in for androidx.compose.runtime.internal.ComposableLambda under its readable name. It holds the
// runtime's composable lambda and serves as the function type the Java files cast it to.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposableLambdaFunction implements Function2, Function3 {
    private final ComposableLambda lambda;

    ComposableLambdaFunction(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((kotlin.jvm.functions.Function2) lambda).invoke(real(composer), changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ((kotlin.jvm.functions.Function3) lambda).invoke(scope, real(composer), changed);
    }

    private static Object real(Object composer) {
        return composer instanceof p31 ? ((p31) composer).unwrap() : composer;
    }

    /** The Java lambda as the runtime calls it: with the runtime's composer, and the library's scopes. */
    static Object adapt(Object block) {
        if (block instanceof kotlin.jvm.functions.Function3) {
            kotlin.jvm.functions.Function3 body = (kotlin.jvm.functions.Function3) block;
            return (kotlin.jvm.functions.Function3) (scope, composer, changed) -> body.invoke(scope(scope), Composer.of((androidx.compose.runtime.Composer) composer), changed);
        }
        kotlin.jvm.functions.Function2 body = (kotlin.jvm.functions.Function2) block;
        return (kotlin.jvm.functions.Function2) (composer, changed) -> body.invoke(Composer.of((androidx.compose.runtime.Composer) composer), changed);
    }

    private static Object scope(Object scope) {
        if (scope instanceof androidx.compose.foundation.layout.ColumnScope) {
            return ColumnScope.of((androidx.compose.foundation.layout.ColumnScope) scope);
        }
        return scope;
    }
}
