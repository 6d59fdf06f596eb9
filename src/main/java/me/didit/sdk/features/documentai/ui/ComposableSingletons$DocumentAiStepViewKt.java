/*
 * Builds the three shared callbacks of this package once, when the class initializes, by passing
 * each singleton INSTANCE to i21.c with its own key and false. Each getter returns the stored
 * object, so every caller sees the same instance. lambda_1 and lambda_2 take a za6 scope; lambda_3
 * does not.
 */
package me.didit.sdk.features.documentai.ui;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.ks2;
import unnamed.p31;
import unnamed.za6;

public final class ComposableSingletons$DocumentAiStepViewKt {
    public static final ComposableSingletons$DocumentAiStepViewKt INSTANCE = new ComposableSingletons$DocumentAiStepViewKt();

    /**
     * Each key here must equal the one its callback class passes to a41.V, as -1823912446 does for
     * $1.
     */
    public static ks2<za6, p31, Integer, dt7> lambda_1 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-1823912446, false, ComposableSingletons$DocumentAiStepViewKt$1.INSTANCE);

    public static ks2<za6, p31, Integer, dt7> lambda_2 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(1122921280, false, ComposableSingletons$DocumentAiStepViewKt$2.INSTANCE);

    /**
     * This field is typed is2 rather than ks2, because $3 takes no scope argument.
     */
    public static is2<p31, Integer, dt7> lambda_3 = (is2<p31, Integer, dt7>) (is2) i21.c(1253312828, false, ComposableSingletons$DocumentAiStepViewKt$3.INSTANCE);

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
