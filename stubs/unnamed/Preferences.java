// Stand-in for the settings base class that UpdateDefaults extends, under its readable name: it keeps one value.
package unnamed;

public class Preferences {
    /** The value the subclass passed, or null when the defaults mask left it out. */
    public final Object value;

    /** Kotlin's default-arguments constructor: bit 0 of defaultsMask leaves the value out. */
    public Preferences(Object value, int defaultsMask, Object marker) {
        this.value = (defaultsMask & 1) != 0 ? null : value;
    }
}
