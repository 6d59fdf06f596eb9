/*
 * Defines three group states and caches their values() array for getEntries to return.
 */
package me.didit.sdk.features.kyb.components;

import unnamed.u72;
import unnamed.v72;

public enum GroupState {
    ACTIVE,
    COMPLETED,
    LOCKED;

    private static final u72 ENTRIES = v72.a(values());

    public static u72<GroupState> getEntries() {
        return ENTRIES;
    }
}
