/*
 * Keeps the four shared bodies of the phone verification view in static fields. Each field is
 * built once at class load by i21.c, with false and the same key that its body passes to a41.V.
 * lambda_1 is the only three-argument ks2 value and takes a za6 scope; lambda_2 to lambda_4 are
 * two-argument is2 values.
 */
package me.didit.sdk.features.phone.ui;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.ks2;
import unnamed.p31;
import unnamed.za6;

public final class ComposableSingletons$PhoneVerificationViewKt {
    public static final ComposableSingletons$PhoneVerificationViewKt INSTANCE = new ComposableSingletons$PhoneVerificationViewKt();
    /**
     * The cast through the raw ks2 or is2 type only retypes the i21.c result; each field below
     * repeats the pattern.
     */
    public static ks2<za6, p31, Integer, dt7> lambda_1 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-1023459427, false, ComposableSingletons$PhoneVerificationViewKt$1.INSTANCE);
    public static is2<p31, Integer, dt7> lambda_2 = (is2<p31, Integer, dt7>) (is2) i21.c(1132845911, false, ComposableSingletons$PhoneVerificationViewKt$2.INSTANCE);
    public static is2<p31, Integer, dt7> lambda_3 = (is2<p31, Integer, dt7>) (is2) i21.c(712008428, false, ComposableSingletons$PhoneVerificationViewKt$3.INSTANCE);
    public static is2<p31, Integer, dt7> lambda_4 = (is2<p31, Integer, dt7>) (is2) i21.c(-1759372775, false, ComposableSingletons$PhoneVerificationViewKt$4.INSTANCE);

    /**
     * The fields are not final, so each getter returns whatever value the field holds at the
     * moment it is called.
     */
    public final ks2<za6, p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final is2<p31, Integer, dt7> getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final is2<p31, Integer, dt7> getLambda_3$sdk_core_release() {
        return lambda_3;
    }

    public final is2<p31, Integer, dt7> getLambda_4$sdk_core_release() {
        return lambda_4;
    }
}
