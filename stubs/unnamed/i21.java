// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt under its obfuscated name.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class i21 {
    private i21() {
    }

    /** composableLambda. */
    public static c21 b(p31 composer, int key, boolean tracked, Object block) {
        return new c21(ComposableLambdaKt.composableLambda(composer.unwrap(), key, tracked, c21.adapt(block)));
    }

    /** composableLambdaInstance. */
    public static c21 c(int key, boolean tracked, Object block) {
        return new c21(ComposableLambdaKt.composableLambdaInstance(key, tracked, c21.adapt(block)));
    }
}
