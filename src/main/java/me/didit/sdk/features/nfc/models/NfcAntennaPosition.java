/*
 * Vertical antenna placement returned by NfcAvailability.getAntennaPosition, where MIDDLE also
 * serves as the fallback when antenna data is missing.
 */
package me.didit.sdk.features.nfc.models;

import unnamed.u72;
import unnamed.v72;

/**
 * Antenna placement along the device's height.
 */
public enum NfcAntennaPosition {
    TOP,
    MIDDLE,
    BOTTOM;

    private static final u72 $ENTRIES = v72.a(values());

    public static u72<NfcAntennaPosition> getEntries() {
        return $ENTRIES;
    }
}
