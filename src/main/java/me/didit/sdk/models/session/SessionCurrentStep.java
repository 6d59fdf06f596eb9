/*
 * Names each step a verification session can be on, KYC and KYB alike, with the uppercase strings
 * Gson maps to them, plus FINISHED and an UNKNOWN catch-all. Two predicates group the steps:
 * isKybStep picks the four KYB_ constants and isBackendOnly picks AML, DATABASE_VALIDATION,
 * IP_ANALYSIS and KYB_COMPANY_AML. The Companion parses a string without ever returning null.
 */
package me.didit.sdk.models.session;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SessionCurrentStep {
    @SerializedName("OCR")
    OCR("OCR"),
    @SerializedName("OCR_BACK")
    OCR_BACK("OCR_BACK"),
    @SerializedName("NFC")
    NFC("NFC"),
    @SerializedName("FACE")
    FACE("FACE"),
    @SerializedName("LIVENESS")
    LIVENESS("LIVENESS"),
    @SerializedName("AGE_ESTIMATION")
    AGE_ESTIMATION("AGE_ESTIMATION"),
    @SerializedName("FACE_MATCH")
    FACE_MATCH("FACE_MATCH"),
    @SerializedName("PHONE_VERIFICATION")
    PHONE_VERIFICATION("PHONE_VERIFICATION"),
    @SerializedName("PHONE")
    PHONE("PHONE"),
    @SerializedName("EMAIL_VERIFICATION")
    EMAIL_VERIFICATION("EMAIL_VERIFICATION"),
    @SerializedName("EMAIL")
    EMAIL("EMAIL"),
    @SerializedName("PROOF_OF_ADDRESS")
    PROOF_OF_ADDRESS("PROOF_OF_ADDRESS"),
    @SerializedName("DOCUMENT_AI")
    DOCUMENT_AI("DOCUMENT_AI"),
    @SerializedName("QUESTIONNAIRE")
    QUESTIONNAIRE("QUESTIONNAIRE"),
    @SerializedName("FINISHED")
    FINISHED("FINISHED"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @SerializedName("KYB_REGISTRY")
    KYB_REGISTRY("KYB_REGISTRY"),
    @SerializedName("KYB_COMPANY_AML")
    KYB_COMPANY_AML("KYB_COMPANY_AML"),
    @SerializedName("KYB_DOCUMENTS")
    KYB_DOCUMENTS("KYB_DOCUMENTS"),
    @SerializedName("KYB_KEY_PEOPLE")
    KYB_KEY_PEOPLE("KYB_KEY_PEOPLE"),
    @SerializedName("AML")
    AML("AML"),
    @SerializedName("DATABASE_VALIDATION")
    DATABASE_VALIDATION("DATABASE_VALIDATION"),
    @SerializedName("IP_ANALYSIS")
    IP_ANALYSIS("IP_ANALYSIS");

    /**
     * Cached once so getEntries returns the same list each call.
     */
    private static final EnumEntries<SessionCurrentStep> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String value;

    SessionCurrentStep(String value) { this.value = value; }

    public static EnumEntries<SessionCurrentStep> getEntries() { return $ENTRIES; }

    public final String getValue() { return value; }

    /**
     * True for the four KYB_ constants only; KYB_COMPANY_AML is also true for isBackendOnly, so
     * the groups overlap and callers testing both must pick an order.
     */
    public final boolean isKybStep() {
        return this == KYB_REGISTRY
                || this == KYB_COMPANY_AML
                || this == KYB_DOCUMENTS
                || this == KYB_KEY_PEOPLE;
    }

    public final boolean isBackendOnly() {
        return this == AML || this == DATABASE_VALIDATION
                || this == IP_ANALYSIS || this == KYB_COMPANY_AML;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Case-insensitive with UNKNOWN as fallback: "kyb_registry" gives KYB_REGISTRY, while
         * "foo" or null gives UNKNOWN, so callers see an unrecognised step as UNKNOWN rather than
         * null.
         */
        public final SessionCurrentStep from(String value) {
            for (SessionCurrentStep step : values()) {
                if (step.value.equalsIgnoreCase(value)) return step;
            }
            return UNKNOWN;
        }
    }
}
