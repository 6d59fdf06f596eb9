// Stand-in for androidx.compose.runtime.SkippableUpdater under its readable name: it holds the composer
// that the materializer updates the node through.
package unnamed;

public final class SkippableUpdater<T> {
    final Composer composer;

    private SkippableUpdater(Composer composer) {
        this.composer = composer;
    }

    /** SkippableUpdater.box-impl. */
    public static <T> SkippableUpdater<T> box(Composer composer) {
        return new SkippableUpdater<>(composer);
    }

    /** SkippableUpdater.constructor-impl. */
    public static Composer create(Composer composer) {
        return composer;
    }
}
