// Stand-in for kotlin.jvm.functions.Function4 under its obfuscated name.
package unnamed;

import kotlin.jvm.functions.Function4;

public interface ms2<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
}
