/*
 * Names the screens of the NFC step; NfcStepView draws NfcIntroScreen only when the current screen
 * is INTRO.
 */
package me.didit.sdk.features.nfc;

import unnamed.u72;
import unnamed.v72;

/**
 * Internal screens rendered inside the NFC step.
 */
public enum NfcScreen {
    INTRO,
    UNAVAILABLE;

    private static final u72 $ENTRIES = v72.a(values());

    public static u72<NfcScreen> getEntries() {
        return $ENTRIES;
    }
}
