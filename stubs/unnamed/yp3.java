// Stand-in for kotlin.jvm.internal.Lambda under its obfuscated name: the base of the Java files'
// lambda classes, which keeps their arity. It implements no function type itself: the Java files
// extend it raw beside a parameterized one (`extends yp3 implements ur2<String, dt7>`), and a raw
// kotlin.Function from here would clash with that interface's Function<dt7>; each class's own
// interface (ur2, is2 ...) makes it the Kotlin function of its arity.
package unnamed;

public abstract class yp3<R> implements java.io.Serializable {
    private final int arity;

    public yp3(int arity) {
        this.arity = arity;
    }

    /** Lambda.getArity(). */
    public int getArity() {
        return arity;
    }
}
