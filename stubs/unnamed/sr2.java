// Stand-in for kotlin.jvm.functions.Function0 under its obfuscated name: Kotlin lambdas and the
// Compose library take it as the real function type.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface sr2<R> extends Function0<R> {
}
