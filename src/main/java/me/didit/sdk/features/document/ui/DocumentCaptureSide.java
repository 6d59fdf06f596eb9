/*
 * Two-constant enum for the side of a document being captured. Each constant maps to a title
 * string resource, an instruction string resource, and the matching DocumentSide constant.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;
import me.didit.sdk.features.document.components.DocumentSide;

import unnamed.n;
import unnamed.u72;
import unnamed.v72;

public enum DocumentCaptureSide {
    FRONT,
    BACK;

    /**
     * Built once from values(), so its order follows the declaration order: FRONT, then BACK.
     */
    private static final u72 $ENTRIES = v72.a(values());

    public static u72<DocumentCaptureSide> getEntries() {
        return $ENTRIES;
    }

    public final int getTitleResId() {
        switch (this) {
            case FRONT:
                return R.string.document_camera_front_title;
            case BACK:
                return R.string.document_camera_back_title;
            // With only FRONT and BACK declared, this default branch is never reached; it calls
            // n.a() and returns 0.
            default:
                n.a();
                return 0;
        }
    }

    public final int getInstructionResId() {
        switch (this) {
            case FRONT:
                return R.string.document_camera_front_instruction;
            case BACK:
                return R.string.document_camera_back_instruction;
            default:
                n.a();
                return 0;
        }
    }

    /**
     * Maps FRONT to DocumentSide.FRONT and BACK to DocumentSide.BACK; the default branch calls
     * n.a() and returns null.
     */
    public final DocumentSide getStatusSheetSide() {
        switch (this) {
            case FRONT:
                return DocumentSide.FRONT;
            case BACK:
                return DocumentSide.BACK;
            default:
                n.a();
                return null;
        }
    }
}
