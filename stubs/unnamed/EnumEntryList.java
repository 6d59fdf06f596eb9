// Stand-in for kotlin.enums.EnumEntries under a readable name; the same list as u72.
package unnamed;

public interface EnumEntryList<E> extends u72<E> {
}
