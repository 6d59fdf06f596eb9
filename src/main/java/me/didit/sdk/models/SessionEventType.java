/*
 * Lists session event types, each paired with a string equal to its own name, which getValue
 * returns.
 */
package me.didit.sdk.models;

import unnamed.u72;
import unnamed.v72;

public enum SessionEventType {
    SESSION_CREATED("SESSION_CREATED"),
    SESSION_COMPLETED("SESSION_COMPLETED"),
    LINK_OPENED("LINK_OPENED"),
    FORM_SUBMITTED("FORM_SUBMITTED"),
    BUTTON_CLICKED("BUTTON_CLICKED"),
    FILE_UPLOADED("FILE_UPLOADED"),
    ATTEMPT_FAILED("ATTEMPT_FAILED"),
    STEP_CHANGED("STEP_CHANGED"),
    STEP_RENDERED("STEP_RENDERED"),
    NOTE_ADDED("NOTE_ADDED"),
    MANUAL_REVIEW_STARTED("MANUAL_REVIEW_STARTED"),
    LOG("LOG");

    /**
     * Filled once from values() in declaration order and returned unchanged by getEntries.
     */
    private static final u72<SessionEventType> entries = v72.a(values());
    private final String value;

    SessionEventType(String value) {
        this.value = value;
    }

    public static u72<SessionEventType> getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
