// Stand-in for kotlin.jvm.internal.Lambda under its readable name in the Java files: a yp3.
package unnamed;

public abstract class ArityLambda<R> extends yp3<R> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
