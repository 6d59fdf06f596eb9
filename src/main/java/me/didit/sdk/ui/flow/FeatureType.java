/*
 * Maps feature strings to verification features and supplies how each appears in the flow UI. Each
 * constant carries its string in value. fromValue does a linear search over getEntries, and
 * parseFeatures turns a list of strings into an ordered, de-duplicated list of features to show.
 * Alias constants (FACE, PHONE, EMAIL, KYB_COMPANY_AML) are folded into a display constant by
 * getDisplayFeature, and isUIVisible, getLabel and getIconName give per-constant presentation
 * data.
 */
package me.didit.sdk.ui.flow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.gl1;
import unnamed.n;
import unnamed.tj3;
import unnamed.u72;
import unnamed.v72;

public enum FeatureType {
    /**
     * ID_VERIFICATION is the only constant whose value differs from its name. It matches "OCR",
     * and the string "ID_VERIFICATION" finds no constant in fromValue.
     */
    ID_VERIFICATION("OCR"),
    NFC("NFC"),
    LIVENESS("LIVENESS"),
    PHONE_VERIFICATION("PHONE_VERIFICATION"),
    EMAIL_VERIFICATION("EMAIL_VERIFICATION"),
    PROOF_OF_ADDRESS("PROOF_OF_ADDRESS"),
    DOCUMENT_AI("DOCUMENT_AI"),
    QUESTIONNAIRE("QUESTIONNAIRE"),
    FACE_MATCH("FACE_MATCH"),
    AGE_ESTIMATION("AGE_ESTIMATION"),
    DATABASE_VALIDATION("DATABASE_VALIDATION"),
    AML("AML"),
    IP_ANALYSIS("IP_ANALYSIS"),
    BUSINESS_VERIFICATION("BUSINESS_VERIFICATION"),
    KYB_REGISTRY("KYB_REGISTRY"),
    KYB_COMPANY_AML("KYB_COMPANY_AML"),
    KYB_DOCUMENTS("KYB_DOCUMENTS"),
    KYB_KEY_PEOPLE("KYB_KEY_PEOPLE"),
    FACE("FACE"),
    PHONE("PHONE"),
    EMAIL("EMAIL");
    
    /**
     * Built from values() in declaration order, which is also the order fromValue searches.
     */
    private static final u72<FeatureType> entries = v72.a(values());

    public static final Companion Companion = new Companion(null);
    private final String value;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Used only for the static Companion instance; the marker argument is ignored.
         */
        public Companion(gl1 marker) {
            this();
        }

        /**
         * All values are distinct, so at most one constant can match via tj3.a. An unknown string,
         * including any constant's name that differs from its value, returns null.
         */
        public final FeatureType fromValue(String value) {
            Iterator<FeatureType> it = FeatureType.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                FeatureType next = it.next();
                if (tj3.a(next.getValue(), value)) {
                    return next;
                }
            }
        }

        public final List<FeatureType> parseFeatures(List<String> featureStrings) {
            Set<String> seenValues = new LinkedHashSet<>();
            List<FeatureType> features = new ArrayList<>();
            boolean hasLivenessOrAge = false;
            // The pre-scan compares the raw strings and stops at the first "LIVENESS" or
            // "AGE_ESTIMATION". The string "FACE" does not set the flag even though it displays as
            // LIVENESS. Example: ["FACE_MATCH","AGE_ESTIMATION"] yields only [AGE_ESTIMATION], but
            // ["FACE","FACE_MATCH"] yields [LIVENESS, FACE_MATCH].
            if (!(featureStrings instanceof Collection) || !featureStrings.isEmpty()) {
                for (String featureString : featureStrings) {
                    if (tj3.a(featureString, FeatureType.LIVENESS.getValue()) || tj3.a(featureString, FeatureType.AGE_ESTIMATION.getValue())) {
                        hasLivenessOrAge = true;
                        break;
                    }
                }
            }
            // Strings that fromValue cannot resolve are dropped silently.
            for (String featureString : featureStrings) {
                FeatureType featureType = fromValue(featureString);
                if (featureType != null) {
                    FeatureType displayFeature = featureType.getDisplayFeature();
                    // Face match is not listed separately when liveness or age estimation is present
                    if (displayFeature.isUIVisible() && (displayFeature != FeatureType.FACE_MATCH || !hasLivenessOrAge)) {
                        String value = displayFeature.getValue();
                        // De-duplication is by display value and keeps the first occurrence in
                        // input order. Example: ["FACE","LIVENESS","PHONE"] yields [LIVENESS,
                        // PHONE_VERIFICATION], since FACE already added LIVENESS and the later
                        // LIVENESS is skipped.
                        if (!seenValues.contains(value)) {
                            seenValues.add(value);
                            features.add(displayFeature);
                        }
                    }
                }
            }
            return features;
        }
    }

    FeatureType(String value) {
        this.value = value;
    }

    public static u72<FeatureType> getEntries() {
        return entries;
    }

    /**
     * Only the four alias constants map elsewhere, and all others map to themselves. Mapping
     * KYB_COMPANY_AML to KYB_REGISTRY means both strings collapse into one "Company Data" entry in
     * parseFeatures.
     */
    public final FeatureType getDisplayFeature() {
        switch (this) {
            case FACE:
                return LIVENESS;
            case PHONE:
                return PHONE_VERIFICATION;
            case EMAIL:
                return EMAIL_VERIFICATION;
            case KYB_COMPANY_AML:
                return KYB_REGISTRY;
            default:
                return this;
        }
    }

    /**
     * Every constant has a case, so the default branch is reached only for a constant added
     * without one. "dns" is shared by DATABASE_VALIDATION, AML and IP_ANALYSIS, and "description"
     * by DOCUMENT_AI and KYB_DOCUMENTS.
     */
    public final String getIconName() {
        switch (this) {
            case ID_VERIFICATION:
                return "badge";
            case NFC:
                return "contactless";
            case LIVENESS:
            case FACE:
                return "face";
            case AGE_ESTIMATION:
                return "calendar_today";
            case FACE_MATCH:
                return "how_to_reg";
            case PHONE_VERIFICATION:
            case PHONE:
                return "phone";
            case EMAIL_VERIFICATION:
            case EMAIL:
                return "email";
            case PROOF_OF_ADDRESS:
                return "home";
            case DOCUMENT_AI:
                return "description";
            case QUESTIONNAIRE:
                return "assignment";
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                return "business";
            case KYB_DOCUMENTS:
                return "description";
            case KYB_KEY_PEOPLE:
                return "people";
            case DATABASE_VALIDATION:
            case AML:
            case IP_ANALYSIS:
                return "dns";
            default:
                n.a();
                return null;
        }
    }

    /**
     * DATABASE_VALIDATION, AML and IP_ANALYSIS have no written label and return their value, e.g.
     * "IP_ANALYSIS". Aliases share their display constant's label.
     */
    public final String getLabel() {
        switch (this) {
            case ID_VERIFICATION:
                return "ID Verification";
            case NFC:
                return "NFC Verification";
            case LIVENESS:
            case FACE:
                return "Face Verification";
            case AGE_ESTIMATION:
                return "Age Estimation";
            case FACE_MATCH:
                return "Face Match";
            case PHONE_VERIFICATION:
            case PHONE:
                return "Phone Verification";
            case EMAIL_VERIFICATION:
            case EMAIL:
                return "Email Verification";
            case PROOF_OF_ADDRESS:
                return "Proof of Address";
            case DOCUMENT_AI:
                return "Documents";
            case QUESTIONNAIRE:
                return "Questionnaire";
            case BUSINESS_VERIFICATION:
                return "Business Verification";
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                return "Company Data";
            case KYB_DOCUMENTS:
                return "Company Documents";
            case KYB_KEY_PEOPLE:
                return "Associated Parties";
            case DATABASE_VALIDATION:
            case AML:
            case IP_ANALYSIS:
                return this.value;
            default:
                n.a();
                return null;
        }
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Covers the FACE alias along with liveness, age estimation and face match, but not
     * ID_VERIFICATION.
     */
    public final boolean isFaceRelated() {
        switch (this) {
            case LIVENESS:
            case AGE_ESTIMATION:
            case FACE_MATCH:
            case FACE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Includes BUSINESS_VERIFICATION and the KYB_COMPANY_AML alias.
     */
    public final boolean isKybRelated() {
        switch (this) {
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
            case KYB_DOCUMENTS:
            case KYB_KEY_PEOPLE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Aliases return false, but parseFeatures checks visibility on the display constant, so their
     * targets still show. DATABASE_VALIDATION, AML and IP_ANALYSIS map to themselves and so never
     * appear in parseFeatures output.
     */
    public final boolean isUIVisible() {
        switch (this) {
            case ID_VERIFICATION:
            case NFC:
            case LIVENESS:
            case AGE_ESTIMATION:
            case FACE_MATCH:
            case PHONE_VERIFICATION:
            case EMAIL_VERIFICATION:
            case PROOF_OF_ADDRESS:
            case DOCUMENT_AI:
            case QUESTIONNAIRE:
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_DOCUMENTS:
            case KYB_KEY_PEOPLE:
                return true;
            case DATABASE_VALIDATION:
            case AML:
            case IP_ANALYSIS:
            case FACE:
            case PHONE:
            case EMAIL:
            case KYB_COMPANY_AML:
                return false;
            default:
                n.a();
                return false;
        }
    }
}
