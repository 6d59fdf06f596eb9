// Stand-in for kotlin.enums.EnumEntriesKt under a readable name; the same entries as v72.a.
package unnamed;

public final class EnumEntryLists {
    private EnumEntryLists() {
    }

    public static <E extends Enum<E>> EnumEntryList<E> of(E[] entries) {
        return v72.a(entries);
    }
}
