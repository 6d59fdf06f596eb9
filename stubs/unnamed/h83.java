// Stand-in for androidx.compose.material.icons.Icons under its obfuscated name; h83.a is Icons.Filled.
package unnamed;

public final class h83 {
    /** Icons.INSTANCE. */
    public static final h83 a_4 = new h83();

    private h83() {
    }

    /** getDefault: Icons.Filled. */
    public a a() {
        return a.a;
    }

    /** Icons.Filled; the icon getters read their vectors from it. */
    public static final class a {
        /** Icons.Filled.INSTANCE. */
        public static final a a = new a();

        private a() {
        }

        public androidx.compose.material.icons.Icons.Filled filled() {
            return androidx.compose.material.icons.Icons.Filled.INSTANCE;
        }
    }
}
