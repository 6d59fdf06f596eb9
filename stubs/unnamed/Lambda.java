// Stand-in for kotlin.jvm.internal.Lambda under its readable name: a yp3.
package unnamed;

public abstract class Lambda<R> extends yp3<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
