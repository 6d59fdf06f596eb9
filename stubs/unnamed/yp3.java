// Stand-in for kotlin.jvm.internal.Lambda under its obfuscated name: the base of the Java files'
// lambda classes, with their arity. Unlike the real Lambda it implements no kotlin.Function itself:
// the subclasses implement their FunctionN interface (is2, ks2 ...) with its type arguments, and
// javac rejects a raw Function inherited beside a parameterized one. Kotlin's function-type checks
// then see the one FunctionN each class implements.
package unnamed;

import java.io.Serializable;

public abstract class yp3<R> implements Serializable {
    private final int arity;

    public yp3(int arity) {
        this.arity = arity;
    }

    /** Lambda.getArity. */
    public int getArity() {
        return arity;
    }
}
