// Stand-in for kotlin.jvm.internal.Intrinsics under its obfuscated name.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class tj3 {
    private tj3() {
    }

    /** Intrinsics.areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
