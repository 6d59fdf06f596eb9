/*
 * Two document sides; getEntries returns one list built from values() when the class loads.
 */
package me.didit.sdk.features.document;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

public enum DocumentSide {
    FRONT,
    BACK;

    public static EnumEntryList<DocumentSide> getEntries() {
        return entries;
    }

    private static final EnumEntryList<DocumentSide> entries = EnumEntryLists.of(values());
}
