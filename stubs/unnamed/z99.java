// Stand-in for the source type a Scope is built from, under its obfuscated name.
package unnamed;

public interface z99 {
}
