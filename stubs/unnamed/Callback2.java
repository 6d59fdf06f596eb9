// Stand-in for kotlin.jvm.functions.Function2 under its readable name in the Java files: an is2.
package unnamed;

public interface Callback2<P1, P2, R> extends is2<P1, P2, R> {
}
