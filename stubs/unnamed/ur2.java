// Stand-in for kotlin.jvm.functions.Function1 under its obfuscated name.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ur2<P1, R> extends Function1<P1, R> {
}
