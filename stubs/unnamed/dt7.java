// Stand-in for kotlin.Unit under its obfuscated name: the value the Java lambdas return.
package unnamed;

public class dt7 {
    public static final dt7 a = new dt7();

    dt7() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
