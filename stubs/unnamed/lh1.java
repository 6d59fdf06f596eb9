// Stand-in for a codec's input buffer under its obfuscated name.
package unnamed;

public class lh1 {
}
