/*
 * Lists the kinds of question a questionnaire step can hold, each named by the same uppercase
 * string it is written as, and sorts them into display-only and file-producing groups. The
 * Companion parses a string back into a type.
 */
package me.didit.sdk.models.session;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Question types for questionnaire steps. */
public enum QuestionType {
    SHORT_TEXT("SHORT_TEXT"),
    LONG_TEXT("LONG_TEXT"),
    PARAGRAPH("PARAGRAPH"),
    EMAIL("EMAIL"),
    PHONE("PHONE"),
    TIME("TIME"),
    DATE_PICKER("DATE_PICKER"),
    NUMBER("NUMBER"),
    COUNTRY("COUNTRY"),
    ADDRESS("ADDRESS"),
    DROPDOWN("DROPDOWN"),
    SINGLE_CHOICE("SINGLE_CHOICE"),
    MULTIPLE_CHOICE("MULTIPLE_CHOICE"),
    IMAGE("IMAGE"),
    FILE_UPLOAD("FILE_UPLOAD"),
    CONSENT("CONSENT"),
    SECTION_HEADER("SECTION_HEADER"),
    SEPARATOR("SEPARATOR"),
    HEADING("HEADING");

    /**
     * Cached once so getEntries returns the same list each call, unlike values(), which copies its
     * array.
     */
    private static final EnumEntries<QuestionType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String value;

    QuestionType(String value) { this.value = value; }

    public static EnumEntries<QuestionType> getEntries() { return $ENTRIES; }

    public final String getValue() { return value; }

    /** Display-only question types that don't accept user input. */
    public final boolean isDisplayOnly() {
        // Disjoint from isFileType; a type in neither group, e.g. SHORT_TEXT, is false for both.
        return this == SECTION_HEADER || this == SEPARATOR || this == HEADING;
    }

    /** Whether this question type produces file data. */
    public final boolean isFileType() {
        return this == IMAGE || this == FILE_UPLOAD;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Exact, case-sensitive match: "SHORT_TEXT" gives SHORT_TEXT, but "short_text" or null
         * gives null.
         */
        public final QuestionType from(String value) {
            for (QuestionType type : values()) {
                if (type.value.equals(value)) return type;
            }
            return null;
        }
    }
}
