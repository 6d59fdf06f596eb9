// Stand-in for androidx.compose.runtime.State under its readable name in the Java files: it holds the
// library's state.
package unnamed;

public final class State<T> implements androidx.compose.runtime.State<T> {
    private final androidx.compose.runtime.State<T> state;

    State(androidx.compose.runtime.State<T> state) {
        this.state = state;
    }

    /** getValue. */
    @Override
    public T getValue() {
        return state.getValue();
    }
}
