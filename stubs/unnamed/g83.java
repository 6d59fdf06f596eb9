// Stand-in for androidx.compose.material.icons.Icons.AutoMirrored.Filled under its obfuscated name.
package unnamed;

public final class g83 {
    /** Icons.AutoMirrored.Filled.INSTANCE. */
    public static final g83 a = new g83();

    private g83() {
    }

    public androidx.compose.material.icons.Icons.AutoMirrored.Filled filled() {
        return androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE;
    }
}
