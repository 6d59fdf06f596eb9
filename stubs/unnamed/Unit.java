// Stand-in for kotlin.Unit under its readable name: a dt7, so the Java lambdas' Unit goes where dt7 is taken.
package unnamed;

public final class Unit extends dt7 {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
