/*
 * Pairs each backend environment with two base URLs, one for the verification API and one web base
 * URL, neither ending in a slash. ApiConfig picks the API base from here.
 */
package me.didit.sdk.core.network;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

public enum SdkEnvironment {
    PRODUCTION("https://verification.sdk.example", "https://verify.sdk.example"),
    STAGING("https://verification.staging.sdk.example", "https://lvns.staging.sdk.example");

    private final String verificationBaseUrl;

    private final String webBaseUrl;

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list in
     * declaration order.
     */
    private static final EnumEntryList<SdkEnvironment> $ENTRIES = EnumEntryLists.of(values());

    SdkEnvironment(String verificationBaseUrl, String webBaseUrl) {
        this.verificationBaseUrl = verificationBaseUrl;
        this.webBaseUrl = webBaseUrl;
    }

    public static EnumEntryList<SdkEnvironment> getEntries() {
        return $ENTRIES;
    }

    public final String getVerificationBaseUrl() {
        return this.verificationBaseUrl;
    }

    public final String getWebBaseUrl() {
        return this.webBaseUrl;
    }
}
