// Stand-in for the marker interface that Scope implements, under its obfuscated name.
package unnamed;

public interface dp9 {
}
