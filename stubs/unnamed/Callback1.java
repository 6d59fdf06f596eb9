// Stand-in for kotlin.jvm.functions.Function1 under its readable name in the Java files: a Function1 (ur2).
package unnamed;

public interface Callback1<P1, R> extends Function1<P1, R> {
}
