/*
 * Keeps the close-label lambda in one static field, wrapped by i21.c under key -1211915163, the
 * same key its body reports, so each composition of the fallback screen reuses that instance.
 */
package me.didit.sdk.core.nfc;

import unnamed.dt7;
import unnamed.i21;
import unnamed.ks2;
import unnamed.p31;
import unnamed.za6;

public final class ComposableSingletons$NfcStepRegistryKt {
    public static final ComposableSingletons$NfcStepRegistryKt INSTANCE = new ComposableSingletons$NfcStepRegistryKt();

    public static ks2<za6, p31, Integer, dt7> lambda_1 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-1211915163, false, ComposableSingletons$NfcStepRegistryKt$1.INSTANCE);

    public final ks2<za6, p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
