// Stand-in for androidx.activity.ComponentActivity (the AAR is not served): it holds the composition
// that setContent {} hosts, disposes it when replaced or on destroy, sends back presses to its
// dispatcher, and keeps the view models of its screens until it finishes.
package androidx.activity;

import android.app.Activity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class ComponentActivity extends Activity implements ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
    private Object composeHost;
    private AutoCloseable composeHostCloser;

    /** Used by androidx.activity.compose.setContent (stand-in). */
    public final void setComposeHost(Object host, AutoCloseable closer) {
        AutoCloseable old = this.composeHostCloser;
        this.composeHost = host;
        this.composeHostCloser = closer;
        if (old != null) {
            try {
                old.close();
            } catch (Exception e) {
                throw new IllegalStateException("closing the previous composition failed", e);
            }
        }
    }

    /** The object that hosts the composition (an ImageComposeScene here), or null. */
    public final Object getComposeHost() {
        return composeHost;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onDestroy() {
        setComposeHost(null, null);
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }
}
