// Stand-in for a media format description that a codec factory rates, under its obfuscated name.
package unnamed;

public class np2 {
}
