// Stand-in for androidx.compose.runtime.Composer under its readable name: a p31 (the same wrapper
// around the runtime's composer), whose members the Java files call by their real names.
package unnamed;

import androidx.compose.runtime.CompositionLocal;

public class Composer extends p31 {
    /** Composer.Companion (getEmpty). */
    public static final androidx.compose.runtime.Composer.Companion Companion = androidx.compose.runtime.Composer.Companion;

    protected Composer(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }

    /** The runtime's composer (or a p31) as a Composer, over the same runtime composer. */
    public static Composer of(androidx.compose.runtime.Composer composer) {
        if (composer == null || composer instanceof Composer) {
            return (Composer) composer;
        }
        return new Composer(composer instanceof p31 ? ((p31) composer).unwrap() : composer);
    }

    /** startRestartGroup. */
    @Override
    public Composer startRestartGroup(int key) {
        unwrap().startRestartGroup(key);
        return this;
    }

    /** endRestartGroup: the scope hands the restart lambda a Composer. */
    @Override
    public ScopeUpdateScope endRestartGroup() {
        return ScopeUpdateScope.of(unwrap().endRestartGroup());
    }

    /** getCurrentCompositionLocalMap. */
    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return CompositionLocalMap.of(unwrap().getCurrentCompositionLocalMap());
    }

    /** changed(int). */
    public boolean changedInt(int value) {
        return unwrap().changed(value);
    }

    /** consume. */
    @Override
    public <T> T consume(CompositionLocal<T> local) {
        return unwrap().consume(local);
    }
}
