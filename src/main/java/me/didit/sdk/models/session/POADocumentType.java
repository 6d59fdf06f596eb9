/*
 * Lists the proof-of-address document types, each with its uppercase wire string for Gson, an
 * English label, and an Android string resource, drawable resource and icon name chosen per
 * constant by switch. The Companion parses a wire string back into a constant.
 */
package me.didit.sdk.models.session;

import com.google.gson.annotations.SerializedName;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import me.didit.sdk.R;

/** POA document type identifier. */
public enum POADocumentType {
    @SerializedName("UTILITY_BILL")
    UTILITY_BILL("UTILITY_BILL", "Utility Bill"),
    @SerializedName("BANK_STATEMENT")
    BANK_STATEMENT("BANK_STATEMENT", "Bank Statement"),
    @SerializedName("GOVERNMENT_ISSUED_DOCUMENT")
    GOVERNMENT_ISSUED_DOCUMENT("GOVERNMENT_ISSUED_DOCUMENT", "Government Issued Document");

    private static final EnumEntries<POADocumentType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String value;
    /**
     * Fixed English text set in the constructor, separate from the string resource returned by
     * getDisplayNameResId.
     */
    private final String displayName;

    POADocumentType(String value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public static EnumEntries<POADocumentType> getEntries() { return $ENTRIES; }

    public final String getValue() { return value; }

    public final int getDisplayNameResId() {
        // Each constant has a case, so the throw below is reached only if a constant is added
        // without one; the same holds for the two icon switches.
        switch (this) {
            case UTILITY_BILL: return R.string.poa_doc_utility_bill;
            case BANK_STATEMENT: return R.string.poa_doc_bank_statement;
            case GOVERNMENT_ISSUED_DOCUMENT: return R.string.poa_doc_government_document;
        }
        throw new NoWhenBranchMatchedException();
    }

    /** Short English label. */
    public final String getDisplayName() { return displayName; }

    /** Icon name for this document type. */
    public final String getIconName() {
        switch (this) {
            // These names pair one to one with the drawables in getIconResId, e.g. "receipt-text"
            // with ic_receipt_text, so change both together.
            case UTILITY_BILL: return "house";
            case BANK_STATEMENT: return "bank";
            case GOVERNMENT_ISSUED_DOCUMENT: return "receipt-text";
        }
        throw new NoWhenBranchMatchedException();
    }

    /** Drawable resource for the document-type icon. */
    public final int getIconResId() {
        switch (this) {
            case UTILITY_BILL: return R.drawable.ic_house;
            case BANK_STATEMENT: return R.drawable.ic_bank;
            case GOVERNMENT_ISSUED_DOCUMENT: return R.drawable.ic_receipt_text;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Case-insensitive, e.g. "bank_statement" gives BANK_STATEMENT; matching is on the wire
         * value, not the English label, and unknown or null gives null.
         */
        public final POADocumentType from(String value) {
            for (POADocumentType type : values()) {
                if (type.value.equalsIgnoreCase(value)) return type;
            }
            return null;
        }
    }
}
