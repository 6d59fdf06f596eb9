// Stand-in for androidx.compose.runtime.Composer under its readable name in the Java files: a p31
// (the same wrapper around the runtime's composer).
package unnamed;

public class UiComposer extends p31 {
    /** Composer.Companion. */
    public static final Empty Companion = new Empty();

    /** Composer.Companion: empty() is getEmpty(). */
    public static final class Empty {
        private Empty() {
        }

        /** Composer.Companion.getEmpty. */
        public Object empty() {
            return androidx.compose.runtime.Composer.Companion.getEmpty();
        }
    }

    protected UiComposer(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }

    /** The runtime's composer (or a p31) as a UiComposer, over the same runtime composer. */
    public static UiComposer of(androidx.compose.runtime.Composer composer) {
        if (composer == null || composer instanceof UiComposer) {
            return (UiComposer) composer;
        }
        return new UiComposer(composer instanceof p31 ? ((p31) composer).unwrap() : composer);
    }

    /** startRestartGroup. */
    @Override
    public UiComposer startRestartGroup(int key) {
        unwrap().startRestartGroup(key);
        return this;
    }

    /** endRestartGroup: the scope hands the restart lambda a UiComposer. */
    @Override
    public ScopeUpdater endRestartGroup() {
        return ScopeUpdater.of(unwrap().endRestartGroup());
    }
}
