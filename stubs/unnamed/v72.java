// Stand-in for kotlin.enums.EnumEntriesKt under its obfuscated name: a (readable EnumEntryLists); its
// lists are also the readable EnumEntries.
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.enums.EnumEntriesKt;

public final class v72 {
    private v72() {
    }

    public static <E extends Enum<E>> EnumEntryList<E> a(E[] entries) {
        return new Entries<>(EnumEntriesKt.enumEntries(entries));
    }

    private static final class Entries<E> extends AbstractList<E> implements EnumEntries<E> {
        private final List<E> entries;

        Entries(List<E> entries) {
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
