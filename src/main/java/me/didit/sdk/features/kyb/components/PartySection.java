/*
 * Enumerates three sections: UBO, SHAREHOLDER and REPRESENTATIVE. getEntries returns the u72 that
 * v72.a builds from values() once, when the enum is initialised.
 */
package me.didit.sdk.features.kyb.components;

import unnamed.u72;
import unnamed.v72;

public enum PartySection {
    UBO,
    SHAREHOLDER,
    REPRESENTATIVE;

    private static final u72<PartySection> $ENTRIES = v72.a(values());

    PartySection() {
    }

    public static u72<PartySection> getEntries() {
        return $ENTRIES;
    }
}
