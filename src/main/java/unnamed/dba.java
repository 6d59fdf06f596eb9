/*
 * Fixed list over an array and a count; get checks the index against size, and EMPTY is a shared
 * zero-length instance.
 */
package unnamed;

public final class dba extends y6a
{
    public static final y6a EMPTY;
    public final transient Object[] elements;
    public final transient int size;

    static
    {
        EMPTY = new dba(new Object[0], 0);
    }

    public dba(final Object[] elements, final int size)
    {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final Object get(final int n)
    {
        tv9.a(n, this.size, "index");
        final Object o = this.elements[n];
        // getClass makes a null entry throw NullPointerException instead of being returned.
        o.getClass();
        return o;
    }

    @Override
    public final int h(final Object[] array, final int n)
    {
        // Exactly size entries are copied, starting at index n of the target.
        System.arraycopy(this.elements, 0, array, n, this.size);
        // The next free index is returned: size 3 copied at index 2 fills 2 to 4 and returns 5.
        return n + this.size;
    }

    @Override
    public final int i() {
        return this.size;
    }

    @Override
    public final int j() {
        return 0;
    }

    @Override
    public final Object[] l() {
        // The backing array itself is returned, and it may be longer than size.
        return this.elements;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
