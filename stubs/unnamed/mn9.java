// Stand-in for the base class of Scope under its obfuscated name: it keeps what it is built from.
package unnamed;

public class mn9 {
    public final ea9 source;

    public mn9(ea9 source) {
        this.source = source;
    }
}
