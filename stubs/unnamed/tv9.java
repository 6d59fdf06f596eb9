// Stand-in for a preconditions helper under its obfuscated name.
package unnamed;

public final class tv9 {
    private tv9() {
    }

    /** checkElementIndex(index, size, desc): fails unless 0 <= index < size; returns index. */
    public static int a(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
