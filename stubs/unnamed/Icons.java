// Stand-in for androidx.compose.material.icons.Icons under its readable name.
package unnamed;

public final class Icons {
    private Icons() {
    }

    /** Icons.Outlined. */
    public static final class Outlined {
        public static final Outlined INSTANCE = new Outlined();

        private Outlined() {
        }
    }
}
