// Stand-in for kotlin.jvm.functions.Function2 under its obfuscated name.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface is2<P1, P2, R> extends Function2<P1, P2, R> {
}
