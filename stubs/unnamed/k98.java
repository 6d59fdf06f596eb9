// Stand-in for androidx.core.view.WindowCompat under its obfuscated name (androidx.core is not served).
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class k98 {
    private k98() {
    }

    /** WindowCompat.setDecorFitsSystemWindows: false lays the content out behind the system bars. */
    @SuppressWarnings("deprecation")
    public static void b(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        View decor = window.getDecorView();
        int edgeToEdge = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~edgeToEdge : flags | edgeToEdge);
    }
}
