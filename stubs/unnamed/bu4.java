// Stand-in for the context an object encoder writes into, under its obfuscated name.
package unnamed;

public interface bu4 {
}
