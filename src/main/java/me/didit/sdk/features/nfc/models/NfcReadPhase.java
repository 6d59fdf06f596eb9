/*
 * Labels the stages of a chip read, declared in order from waiting through authentication and
 * reading to a final success or error.
 */
package me.didit.sdk.features.nfc.models;

import unnamed.u72;
import unnamed.v72;

/**
 * Coarse phase of an in-flight NFC chip read.
 */
public enum NfcReadPhase {
    WAITING,
    AUTHENTICATING,
    READING,
    SUCCESS,
    ERROR;

    private static final u72 $ENTRIES = v72.a(values());

    public static u72<NfcReadPhase> getEntries() {
        return $ENTRIES;
    }
}
