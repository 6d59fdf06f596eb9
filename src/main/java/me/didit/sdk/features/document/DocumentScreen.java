/*
 * Five flow stages, exposed through getEntries.
 */
package me.didit.sdk.features.document;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Screen stages for the document verification flow.
 */
public enum DocumentScreen {
    SELECT,
    FRONT_SCAN,
    BACK_SCAN,
    UPLOAD_FRONT,
    UPLOAD_BACK;

    public static EnumEntryList<DocumentScreen> getEntries() {
        return entries;
    }

    /**
     * Built once from values(), so each getEntries call returns this same list.
     */
    private static final EnumEntryList<DocumentScreen> entries = EnumEntryLists.of(values());
}
