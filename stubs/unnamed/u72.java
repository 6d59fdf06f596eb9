// Stand-in for kotlin.enums.EnumEntries under its obfuscated name: an enum's constants as a list.
package unnamed;

import java.util.List;

public interface u72<E> extends List<E> {
}
