/*
 * Lists the UI parts a session event can name. Each constant carries a PascalCase string such as
 * "PrimaryButton", which getValue returns.
 */
package me.didit.sdk.models;

import unnamed.u72;
import unnamed.v72;

public enum SessionEventComponent {
    PRIMARY_BUTTON("PrimaryButton"),
    SECONDARY_BUTTON("SecondaryButton"),
    DOCUMENT_SELECTOR("DocumentSelector"),
    DOCUMENT_UPLOAD_INPUT("DocumentUploadInput"),
    DOCUMENT_CAMERA("DocumentCamera"),
    INPUT_COUNTRY_SEARCH("InputCountrySearch"),
    SELECT_CODE_METHOD("SelectCodeMethod"),
    TAKE_PHOTO_BUTTON("TakePhotoButton"),
    FACE_CAMERA("FaceCamera"),
    BACK_BUTTON("BackButton"),
    POA_UPLOAD_INPUT("PoaUploadInput");

    /**
     * Filled once from values() in declaration order, so getEntries returns the same object on
     * every call.
     */
    private static final u72<SessionEventComponent> entries = v72.a(values());
    private final String value;

    SessionEventComponent(String value) {
        this.value = value;
    }

    public static u72<SessionEventComponent> getEntries() {
        return entries;
    }

    /**
     * Returns the PascalCase text, which differs from the constant name, for example "BackButton"
     * for BACK_BUTTON.
     */
    public final String getValue() {
        return this.value;
    }
}
