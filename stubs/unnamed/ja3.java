// Stand-in for a codec's failure under its obfuscated name.
package unnamed;

public class ja3 extends Exception {
    public ja3(String message) {
        super(message);
    }
}
