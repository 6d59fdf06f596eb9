// Stand-in for androidx.activity.EdgeToEdge under its obfuscated name.
package unnamed;

import androidx.activity.ComponentActivity;

public final class i12 {
    private i12() {
    }

    /**
     * EdgeToEdge.enable$default: the window lays its content out behind the system bars, which keep
     * their default styles.
     */
    public static void b(ComponentActivity activity, Object statusBarStyle, Object navigationBarStyle, int mask, Object marker) {
        k98.b(activity.getWindow(), false);
    }
}
