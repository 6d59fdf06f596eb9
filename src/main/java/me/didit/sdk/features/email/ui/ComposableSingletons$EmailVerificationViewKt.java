/*
 * Builds the five shared callbacks of the email package once, at class initialization, by passing
 * each singleton INSTANCE to i21.c with a distinct key and false. Each getter hands back that
 * stored object on every call. lambda_1 is a three-argument ks2 that takes a za6 scope, while
 * lambda_2 through lambda_5 are two-argument is2 callbacks.
 */
package me.didit.sdk.features.email.ui;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.ks2;
import unnamed.p31;
import unnamed.za6;

public final class ComposableSingletons$EmailVerificationViewKt {
    public static final ComposableSingletons$EmailVerificationViewKt INSTANCE = new ComposableSingletons$EmailVerificationViewKt();

    /**
     * This key must stay equal to the -191138331 that
     * ComposableSingletons$EmailVerificationViewKt$1 passes to a41.V, and the same rule holds for
     * each field below and its own class.
     */
    public static ks2<za6, p31, Integer, dt7> lambda_1 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-191138331, false, ComposableSingletons$EmailVerificationViewKt$1.INSTANCE);

    /**
     * Field types follow the arity of each class. $1 extends yp3 with 3 and fits ks2, while $2
     * through $5 use 2 and fit is2.
     */
    public static is2<p31, Integer, dt7> lambda_2 = (is2<p31, Integer, dt7>) (is2) i21.c(1965167007, false, ComposableSingletons$EmailVerificationViewKt$2.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_3 = (is2<p31, Integer, dt7>) (is2) i21.c(55902608, false, ComposableSingletons$EmailVerificationViewKt$3.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_4 = (is2<p31, Integer, dt7>) (is2) i21.c(450983766, false, ComposableSingletons$EmailVerificationViewKt$4.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_5 = (is2<p31, Integer, dt7>) (is2) i21.c(-927051679, false, ComposableSingletons$EmailVerificationViewKt$5.INSTANCE);

    /**
     * Returns the field as it stands, so an assignment to the public static lambda_1 changes what
     * every later caller of this getter receives.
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

    public final is2<p31, Integer, dt7> getLambda_5$sdk_core_release() {
        return lambda_5;
    }
}
