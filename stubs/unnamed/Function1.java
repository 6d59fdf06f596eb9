// Stand-in for kotlin.jvm.functions.Function1 under its readable name: an ur2.
package unnamed;

public interface Function1<P1, R> extends ur2<P1, R> {
}
