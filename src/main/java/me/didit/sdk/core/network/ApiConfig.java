/*
 * Gives the backend URLs from a static environment that the static block sets to PRODUCTION.
 * Nothing in this class changes it afterwards. Endpoints holds relative paths that start and end
 * with "/". url() appends one of these paths straight to the base URL, which has no trailing
 * slash.
 */
package me.didit.sdk.core.network;

/**
 * API configuration for SDK backend communication.
 */
public final class ApiConfig {
    public static final int $stable = 8;

    /**
     * Assigned only in the static block below; setEnvironment does not touch it.
     */
    private static SdkEnvironment environment;

    public static final ApiConfig INSTANCE = new ApiConfig();

    private ApiConfig() {
    }

    /**
     * Paths with a session id in them are built by the methods at the end; the getClass() calls
     * there act as null checks that throw on a null id.
     */
    public static final class Endpoints {
        public static final int $stable = 0;

        public static final Endpoints INSTANCE = new Endpoints();

        public static final String CREATE_SESSION = "/v2/session/";

        public static final String OCR = "/v1/kyc/ocr/";

        public static final String POA_OCR = "/v2/poa/ocr/";

        public static final String NFC = "/v1/kyc/epassport/";

        public static final String SKIP_NFC = "/v1/kyc/epassport/skip/";

        public static final String FACE_ANALYZE = "/v1/face/analyze/";

        public static final String SESSION_STEP = "/v1/session/current-step/";

        public static final String EMAIL_VERIFY = "/v1/email/verify/";

        public static final String EMAIL_VERIFY_CHECK = "/v1/email/verify/check/";

        public static final String PHONE_VERIFY = "/v1/phone/verify/";

        public static final String PHONE_VERIFY_CHECK = "/v1/phone/verify/check/";

        public static final String QUESTIONNAIRE_SUBMIT = "/v2/questionnaire/submit/";

        public static final String KYB_SEARCH = "/v1/kyb/search/";

        public static final String KYB_SEARCH_STATUS = "/v1/kyb/search/status/";

        public static final String KYB_SELECT = "/v1/kyb/select/";

        public static final String KYB_KEY_PEOPLE = "/v1/kyb/key-people/";

        public static final String KYB_DOCUMENTS = "/v1/kyb/documents/";

        public static final String KYB_SUBMIT = "/v1/kyb/submit/";

        public static final String DOCUMENT_AI_DOCUMENTS = "/v3/document-ai/documents/";

        public static final String KYB_SEND_PARTY_EMAIL = "/v1/kyb/send-party-email/";

        private Endpoints() {
        }

        /**
         * For session id "abc" this gives "/v1/session/abc/events/create/".
         */
        public final String events(String sessionId) {
            sessionId.getClass();
            return "/v1/session/" + sessionId + "/events/create/";
        }

        /**
         * For session id "abc" this gives "/v1/session/unilink/abc/".
         */
        public final String workflowSession(String sessionId) {
            sessionId.getClass();
            return "/v1/session/unilink/" + sessionId + "/";
        }
    }

    static {
        environment = SdkEnvironment.PRODUCTION;
    }

    /**
     * Has no trailing slash; ApiClient adds one for its client and SessionStatusMonitor rewrites
     * the scheme for its socket.
     */
    public final String getBaseUrl() {
        return environment.getVerificationBaseUrl();
    }

    public final String getWebUrl() {
        return environment.getWebBaseUrl();
    }

    public final SdkEnvironment getEnvironment() {
        return environment;
    }

    // The environment stays fixed; the argument is only checked for null.
    public final void setEnvironment(SdkEnvironment value) {
        value.getClass();
    }

    public final String url(String endpoint) {
        endpoint.getClass();
        return getBaseUrl() + endpoint;
    }
}
