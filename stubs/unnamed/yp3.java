// Stand-in for kotlin.jvm.internal.Lambda under its obfuscated name: the base of the Java files'
// lambda classes, so the library sees them as Kotlin lambdas of their arity.
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class yp3<R> extends Lambda<R> {
    public yp3(int arity) {
        super(arity);
    }
}
