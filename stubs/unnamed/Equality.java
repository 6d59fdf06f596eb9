// Stand-in for kotlin.jvm.internal.Intrinsics under a readable name (as Intrinsics and tj3).
package unnamed;

public final class Equality {
    private Equality() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
