/*
 * Holds three shared, stateless content lambdas for the document upload screen. Each one is built
 * once at class load by passing a singleton INSTANCE to i21.c with a fixed key and false, and the
 * getters return those static fields unchanged.
 */
package me.didit.sdk.features.kyb.ui;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.ks2;
import unnamed.p31;
import unnamed.za6;

public final class ComposableSingletons$DocumentUploadScreenKt {
    public static final ComposableSingletons$DocumentUploadScreenKt INSTANCE = new ComposableSingletons$DocumentUploadScreenKt();

    /**
     * Key -1280099831 is the same one used inside ComposableSingletons$DocumentUploadScreenKt$1.
     * The double cast only retypes the i21.c result.
     */
    public static ks2<za6, p31, Integer, dt7> lambda_1 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-1280099831, false, ComposableSingletons$DocumentUploadScreenKt$1.INSTANCE);

    public static ks2<za6, p31, Integer, dt7> lambda_2 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-299145017, false, ComposableSingletons$DocumentUploadScreenKt$2.INSTANCE);

    /**
     * Typed as is2 rather than ks2 because its content takes no za6 receiver, only the composer
     * and flags.
     */
    public static is2<p31, Integer, dt7> lambda_3 = (is2<p31, Integer, dt7>) (is2) i21.c(2135722435, false, ComposableSingletons$DocumentUploadScreenKt$3.INSTANCE);

    public final ks2<za6, p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final ks2<za6, p31, Integer, dt7> getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final is2<p31, Integer, dt7> getLambda_3$sdk_core_release() {
        return lambda_3;
    }
}
