package me.didit.sdk;

import unnamed.u72;
import unnamed.v72;

public enum CameraLens {
    FRONT,
    BACK;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final u72<CameraLens> ENTRIES = v72.a(values());

    public static u72<CameraLens> getEntries() {
        return ENTRIES;
    }
}
