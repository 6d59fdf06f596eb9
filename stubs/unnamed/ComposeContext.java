// Stand-in for androidx.compose.runtime.Composer under its readable name in the Kotlin files: a Composer
// (the same wrapper around the runtime's composer), with isSkipping for the real property `skipping`.
package unnamed;

public class ComposeContext extends Composer {
    protected ComposeContext(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }

    /** The runtime's composer (or a p31) as a ComposeContext, over the same runtime composer. */
    public static ComposeContext of(androidx.compose.runtime.Composer composer) {
        if (composer == null || composer instanceof ComposeContext) {
            return (ComposeContext) composer;
        }
        return new ComposeContext(composer instanceof p31 ? ((p31) composer).unwrap() : composer);
    }

    /** getSkipping. */
    public boolean isSkipping() {
        return unwrap().getSkipping();
    }
}
