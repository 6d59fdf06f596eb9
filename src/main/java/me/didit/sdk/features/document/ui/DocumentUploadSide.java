/*
 * Names the two sides of a document in the upload flow and maps each side to string resource ids
 * for its take-photo prompt and its screen title; the step view passes FRONT or BACK to the upload
 * screen to choose these texts.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.ExhaustiveKt;

public enum DocumentUploadSide {
    FRONT,
    BACK;

    /**
     * Built once from values() when the enum is loaded, so getEntries returns the same object on
     * every call.
     */
    private static final EnumEntries<DocumentUploadSide> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DocumentUploadSide> getEntries() {
        return entries;
    }

    public final int getTakePhotoResId() {
        switch (this) {
            case FRONT:
                return R.string.document_take_photo_front;
            case BACK:
                return R.string.document_take_photo_back;
            // Both constants are handled above, so this branch runs only for a constant that has
            // no case here; the 0 after the call only completes the return.
            default:
                ExhaustiveKt.noWhenBranchMatched();
                return 0;
        }
    }

    public final int getTitleResId() {
        switch (this) {
            case FRONT:
                return R.string.document_upload_front_title;
            case BACK:
                return R.string.document_upload_back_title;
            default:
                ExhaustiveKt.noWhenBranchMatched();
                return 0;
        }
    }
}
