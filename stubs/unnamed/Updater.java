// Stand-in for androidx.compose.runtime.Updater (its value-class statics) under its readable name.
package unnamed;

public final class Updater {
    private Updater() {
    }

    /** Updater.constructor-impl: the updater is the composer itself. */
    public static Composer of(Composer composer) {
        return composer;
    }

    /** Updater.set-impl: applies the value to the node when it is new or has changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Composer composer, Object value, Function2 block) {
        Object real = value instanceof MeasurePolicy ? ((MeasurePolicy) value).policy
                : value instanceof CompositionLocalMap ? ((CompositionLocalMap) value).map : value;
        du7.b(composer, real, block);
    }
}
