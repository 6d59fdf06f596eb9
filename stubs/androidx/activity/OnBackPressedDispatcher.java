// Stand-in for androidx.activity.OnBackPressedDispatcher (the AAR is not served): a back press goes
// to the most recently added enabled callback, or to the fallback when there is none.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public final class OnBackPressedDispatcher {
    private final List<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(OnBackPressedCallback callback) {
        callbacks.add(callback);
        callback.attach(this);
    }

    /** addCallback(LifecycleOwner, callback): the owner is the activity, whose destruction drops it. */
    public void addCallback(ComponentActivity owner, OnBackPressedCallback callback) {
        addCallback(callback);
    }

    /** addCallback(LifecycleOwner, callback) under its obfuscated name. */
    public void e(ComponentActivity owner, OnBackPressedCallback callback) {
        addCallback(owner, callback);
    }

    void remove(OnBackPressedCallback callback) {
        callbacks.remove(callback);
    }

    public boolean hasEnabledCallbacks() {
        return callbacks.stream().anyMatch(OnBackPressedCallback::isEnabled);
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
