// Stand-in for kotlin.Result's static helpers as decompiled code calls them (Java cannot name
// Result.constructor-impl or exceptionOrNull-impl): a success is the value itself, a failure is what
// kotlin.ResultKt.createFailure made.
package unnamed;

import kotlin.Result;

public final class Outcome {
    private Outcome() {
    }

    public static Object of(Object value) {
        return value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
