// Stand-in for kotlin.jvm.functions.Function3 under its readable name: an ks2.
package unnamed;

public interface Function3<P1, P2, P3, R> extends ks2<P1, P2, P3, R> {
}
