/*
 * Holds the two upload-card lambdas as static fields. Each is the matching INSTANCE passed to
 * i21.c with false and the key from its a41.V call. The getters return the current values.
 */
package me.didit.sdk.features.document.components;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.p31;

public final class ComposableSingletons$DocumentUploadCardKt {
    public static final ComposableSingletons$DocumentUploadCardKt INSTANCE = new ComposableSingletons$DocumentUploadCardKt();
    /**
     * Keys 1724580659 and 982555695 match the lambdas' a41.V calls; the public fields can be
     * reassigned.
     */
    public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>) (is2) i21.c(1724580659, false, ComposableSingletons$DocumentUploadCardKt$1.INSTANCE);
    public static is2<p31, Integer, dt7> lambda_2 = (is2<p31, Integer, dt7>) (is2) i21.c(982555695, false, ComposableSingletons$DocumentUploadCardKt$2.INSTANCE);

    public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final is2<p31, Integer, dt7> getLambda_2$sdk_core_release() {
        return lambda_2;
    }
}
