// Stand-in for kotlin.jvm.functions.Function0 under its readable name: an sr2 (raw, so that a
// Function0<..., Unit> also goes where the Java files take sr2<..., dt7>).
package unnamed;

@SuppressWarnings("rawtypes")
public interface Function0<R> extends sr2 {
    @Override
    R invoke();
}
