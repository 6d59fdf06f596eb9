/*
 * Names two face-step screens, INTRO then CAPTURE, with entries cached once at class load.
 */
package me.didit.sdk.features.face;

import unnamed.u72;
import unnamed.v72;

public enum FaceScreen {
    INTRO,
    CAPTURE;

    private static final u72 $ENTRIES = v72.a(values());

    public static u72<FaceScreen> getEntries() {
        return $ENTRIES;
    }
}
