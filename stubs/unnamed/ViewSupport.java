// Stand-in for androidx.core.view.ViewCompat under its readable name in the Java files.
package unnamed;

import android.view.View;

public final class ViewSupport {
    private ViewSupport() {
    }

    /** isLaidOut(view). */
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
