// Stand-in for a codec interface over input buffers I, output buffers O and failures E, under its obfuscated name.
package unnamed;

public interface ih1<I, O, E extends Exception> {
}
