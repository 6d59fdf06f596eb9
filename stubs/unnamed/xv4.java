// Stand-in for androidx.activity.OnBackPressedCallback under its obfuscated name.
package unnamed;

import androidx.activity.OnBackPressedCallback;

public abstract class xv4 extends OnBackPressedCallback {
    public xv4(boolean enabled) {
        super(enabled);
    }
}
