// Stand-in for the outlined thrower of Kotlin's exhaustive when under its obfuscated name.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class n {
    private n() {
    }

    public static void a() {
        throw new NoWhenBranchMatchedException();
    }
}
