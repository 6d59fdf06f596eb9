// Stand-in for Kotlin's failure helpers under a readable name: create is kotlin.ResultKt.createFailure.
package unnamed;

import kotlin.ResultKt;

public final class Failures {
    private Failures() {
    }

    public static Object create(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
