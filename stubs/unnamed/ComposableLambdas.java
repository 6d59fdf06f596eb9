// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt under its readable name.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** composableLambda: the Java lambda gets the runtime's composer as a Composer, and its scopes. */
    public static ComposableLambdaFunction composableLambda(Composer composer, int key, boolean tracked, Object block) {
        return new ComposableLambdaFunction(ComposableLambdaKt.composableLambda(composer.unwrap(), key, tracked, ComposableLambdaFunction.adapt(block)));
    }
}
