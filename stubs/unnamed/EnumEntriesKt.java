// Stand-in for kotlin.enums.EnumEntriesKt under a readable name; the same entries as v72.a.
package unnamed;

import java.util.AbstractList;

public final class EnumEntriesKt {
    private EnumEntriesKt() {
    }

    /** EnumEntriesKt.enumEntries: the enum's constants as an immutable list. */
    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        EnumEntryList<E> list = v72.a(entries);
        return new Entries<>(list);
    }

    private static final class Entries<E> extends AbstractList<E> implements EnumEntries<E> {
        private final EnumEntryList<E> entries;

        Entries(EnumEntryList<E> entries) {
            this.entries = entries;
        }

        @Override
        public E get(int index) {
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
