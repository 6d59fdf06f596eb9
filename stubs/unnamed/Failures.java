// Stand-in for Kotlin's failure helpers under a readable name: create is kotlin.ResultKt.createFailure,
// illegalState is Kotlin's error().
package unnamed;

import kotlin.ResultKt;

public final class Failures {
    private Failures() {
    }

    public static Object create(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
