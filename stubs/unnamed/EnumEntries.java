// Stand-in for kotlin.enums.EnumEntries under a readable name; the same list as u72 (and EnumEntryList).
package unnamed;

public interface EnumEntries<E> extends EnumEntryList<E> {
}
