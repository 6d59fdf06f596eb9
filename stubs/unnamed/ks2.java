// Stand-in for kotlin.jvm.functions.Function3 under its obfuscated name.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ks2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
