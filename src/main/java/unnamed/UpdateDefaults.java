/*
 * Holds a shared Preferences instance built with arguments null, 1 and null, plus a STABILITY
 * constant set to 8.
 */
package unnamed;

public final class UpdateDefaults extends Preferences {
    public static final UpdateDefaults INSTANCE = new UpdateDefaults();
    public static final int STABILITY;

    static {
        STABILITY = 8;
    }

    public UpdateDefaults() {
        super(null, 1, null);
    }
}
