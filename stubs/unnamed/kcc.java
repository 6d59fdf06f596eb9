// Stand-in for the group counts record that GroupCountsEncoder encodes, under its obfuscated name.
package unnamed;

public class kcc {
}
