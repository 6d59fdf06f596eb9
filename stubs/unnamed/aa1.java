// Stand-in for kotlin.coroutines.Continuation under its obfuscated name (the fragments only carry it).
package unnamed;

public interface aa1<T> {
}
