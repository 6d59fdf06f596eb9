// Stand-in for an immutable list base class under its obfuscated name (with its array-access members).
package unnamed;

import java.util.AbstractList;

public abstract class y6a extends AbstractList<Object> {
    /** copyIntoArray(dst, offset): copies the elements into dst and returns the next offset. */
    public abstract int h(Object[] dst, int offset);

    /** internalArrayEnd(). */
    public abstract int i();

    /** internalArrayStart(). */
    public abstract int j();

    /** internalArray(): the backing array. */
    public abstract Object[] l();
}
