// Stand-in for a one-argument function interface (apply) under its obfuscated name.
package unnamed;

public interface ezc {
    /** apply(input). */
    Object a(Object input);
}
