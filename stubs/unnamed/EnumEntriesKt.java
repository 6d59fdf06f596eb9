// Stand-in for kotlin.enums.EnumEntriesKt under a readable name; the same entries as v72.a.
package unnamed;

public final class EnumEntriesKt {
    private EnumEntriesKt() {
    }

    /** EnumEntriesKt.enumEntries: the enum's constants as an immutable list. */
    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return (EnumEntries<E>) v72.a(entries);
    }
}
