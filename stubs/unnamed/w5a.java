// Stand-in for the builder of a field's protobuf tag property under its obfuscated name.
package unnamed;

public final class w5a {
    private int tag;

    /** tag(tag). */
    public w5a a(int tag) {
        this.tag = tag;
        return this;
    }

    /** build(): the tag as a field property. */
    public Object b() {
        return Integer.valueOf(tag);
    }
}
