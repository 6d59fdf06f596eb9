// Stand-in for a codec's output buffer under its obfuscated name.
package unnamed;

public class va3 {
}
