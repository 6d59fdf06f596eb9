/*
 * Lists the flow steps a session event can name, across login, document, phone, email, face, NFC,
 * proof-of-address, KYC and questionnaire screens. Each constant's string value is identical to
 * its own name, so getValue returns the same text as name().
 */
package me.didit.sdk.models;

import unnamed.u72;
import unnamed.v72;

public enum SessionEventStep {
    INITIAL_LOGIN_PAGE("INITIAL_LOGIN_PAGE"),
    DOCUMENT_UPLOAD("DOCUMENT_UPLOAD"),
    DOCUMENT_POA_UPLOAD("DOCUMENT_POA_UPLOAD"),
    DOCUMENT_UPLOAD_FRONT("DOCUMENT_UPLOAD_FRONT"),
    DOCUMENT_UPLOAD_BACK("DOCUMENT_UPLOAD_BACK"),
    DOCUMENT_CAPTURE_FRONT("DOCUMENT_CAPTURE_FRONT"),
    DOCUMENT_CAPTURE_BACK("DOCUMENT_CAPTURE_BACK"),
    DOCUMENT_SELECT_DOCUMENT_AND_COUNTRY("DOCUMENT_SELECT_DOCUMENT_AND_COUNTRY"),
    DOCUMENT_SELECT_DOCUMENT_AND_COUNTRY_POA("DOCUMENT_SELECT_DOCUMENT_AND_COUNTRY_POA"),
    DOCUMENT_QUALITY_CHECK("DOCUMENT_QUALITY_CHECK"),
    PHONE_SELECT_CODE_METHOD("PHONE_SELECT_CODE_METHOD"),
    PHONE_VERIFY_CODE("PHONE_VERIFY_CODE"),
    PHONE_ENTER_CODE("PHONE_ENTER_CODE"),
    EMAIL_ENTER_CODE("EMAIL_ENTER_CODE"),
    EMAIL_VERIFY_CODE("EMAIL_VERIFY_CODE"),
    FACE_INTRO("FACE_INTRO"),
    FACE_ACTIVE_LIVENESS("FACE_ACTIVE_LIVENESS"),
    FACE_PASSIVE_LIVENESS("FACE_PASSIVE_LIVENESS"),
    NFC_INTRO("NFC_INTRO"),
    NFC_SCAN("NFC_SCAN"),
    NFC_UPLOAD("NFC_UPLOAD"),
    POA_INTRO("POA_INTRO"),
    POA_UPLOAD_DOCUMENT("POA_UPLOAD_DOCUMENT"),
    POA_SELECT_DOCUMENT_AND_COUNTRY("POA_SELECT_DOCUMENT_AND_COUNTRY"),
    POA_UPLOAD("POA_UPLOAD"),
    START_KYC("START_KYC"),
    KYC_LIST("KYC_LIST"),
    QUESTIONNAIRE_VIEW("QUESTIONNAIRE_VIEW");

    /**
     * Filled once from values() in declaration order, so iteration follows the list above, ending
     * with QUESTIONNAIRE_VIEW.
     */
    private static final u72<SessionEventStep> entries = v72.a(values());
    private final String value;

    SessionEventStep(String value) {
        this.value = value;
    }

    public static u72<SessionEventStep> getEntries() {
        return entries;
    }

    /**
     * Equals name() for every constant here, because each value string repeats its constant's name
     * exactly.
     */
    public final String getValue() {
        return this.value;
    }
}
