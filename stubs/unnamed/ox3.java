// Stand-in for kotlinx.coroutines' parallelism check under its obfuscated name.
package unnamed;

public final class ox3 {
    private ox3() {
    }

    /** checkParallelism(parallelism): it must be at least 1. */
    public static void a(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
