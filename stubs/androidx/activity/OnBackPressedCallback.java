// Stand-in for androidx.activity.OnBackPressedCallback (the AAR is not served).
package androidx.activity;

public abstract class OnBackPressedCallback {
    private boolean enabled;
    private OnBackPressedDispatcher dispatcher;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Takes the callback off its dispatcher. */
    public final void remove() {
        if (dispatcher != null) {
            dispatcher.remove(this);
            dispatcher = null;
        }
    }

    final void attach(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public abstract void handleOnBackPressed();
}
