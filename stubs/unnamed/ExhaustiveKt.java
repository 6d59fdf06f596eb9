// Stand-in for the Kotlin compiler's exhaustive-when failure under a readable name (as n.a).
package unnamed;

public final class ExhaustiveKt {
    private ExhaustiveKt() {
    }

    /** Throws kotlin.NoWhenBranchMatchedException, as an exhaustive when with no matching branch does. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
