// Stand-in for kotlin.TuplesKt under a readable name: of is Kotlin's infix to.
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class Pairs {
    private Pairs() {
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
