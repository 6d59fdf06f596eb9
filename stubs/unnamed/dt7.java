// Stand-in for kotlin.Unit under its obfuscated name: the value the Java lambdas return.
package unnamed;

public final class dt7 {
    public static final dt7 a = new dt7();

    private dt7() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
