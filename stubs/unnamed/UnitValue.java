// Stand-in for kotlin.Unit under its readable name in the Java files: a dt7.
package unnamed;

public final class UnitValue extends dt7 {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
