/*
 * Holds the upload screen's nine callables as static fields, each built once during class
 * initialization by i21.c from a fixed key, false, and a singleton's INSTANCE. Fields 1, 2, 4, 6
 * and 7 are three-argument ks2 values taking a za6 scope first. Fields 3, 5, 8 and 9 are
 * two-argument is2 values. Each getter returns the current field value.
 */
package me.didit.sdk.features.document.ui;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.ks2;
import unnamed.p31;
import unnamed.za6;

/* compiled from: DocumentUploadScreen.kt */
public final class ComposableSingletons$DocumentUploadScreenKt {
    public static final ComposableSingletons$DocumentUploadScreenKt INSTANCE = new ComposableSingletons$DocumentUploadScreenKt();

    /**
     * Each key passed to i21.c equals the key that the wrapped class passes to a41.V; changing one
     * without the other breaks that match.
     */
    public static ks2<za6, p31, Integer, dt7> lambda_1 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(106006332, false, ComposableSingletons$DocumentUploadScreenKt$1.INSTANCE);

    public static ks2<za6, p31, Integer, dt7> lambda_2 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-2101385026, false, ComposableSingletons$DocumentUploadScreenKt$2.INSTANCE);
    /**
     * lambda_3 is the two-argument form, so it is typed is2 and takes no scope argument.
     */
    public static is2<p31, Integer, dt7> lambda_3 = (is2<p31, Integer, dt7>) (is2) i21.c(54261826, false, ComposableSingletons$DocumentUploadScreenKt$3.INSTANCE);

    public static ks2<za6, p31, Integer, dt7> lambda_4 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-2023893453, false, ComposableSingletons$DocumentUploadScreenKt$4.INSTANCE);
    public static is2<p31, Integer, dt7> lambda_5 = (is2<p31, Integer, dt7>) (is2) i21.c(-210756167, false, ComposableSingletons$DocumentUploadScreenKt$5.INSTANCE);

    public static ks2<za6, p31, Integer, dt7> lambda_6 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-1945772364, false, ComposableSingletons$DocumentUploadScreenKt$6.INSTANCE);

    public static ks2<za6, p31, Integer, dt7> lambda_7 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-1535023178, false, ComposableSingletons$DocumentUploadScreenKt$7.INSTANCE);
    public static is2<p31, Integer, dt7> lambda_8 = (is2<p31, Integer, dt7>) (is2) i21.c(-132635078, false, ComposableSingletons$DocumentUploadScreenKt$8.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_9 = (is2<p31, Integer, dt7>) (is2) i21.c(-670302806, false, ComposableSingletons$DocumentUploadScreenKt$9.INSTANCE);

    /**
     * The fields are public and not final, so a getter returns whatever value the field holds at
     * the time of the call, not necessarily the initial one.
     */
    public final ks2<za6, p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final ks2<za6, p31, Integer, dt7> getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final is2<p31, Integer, dt7> getLambda_3$sdk_core_release() {
        return lambda_3;
    }

    public final ks2<za6, p31, Integer, dt7> getLambda_4$sdk_core_release() {
        return lambda_4;
    }

    public final is2<p31, Integer, dt7> getLambda_5$sdk_core_release() {
        return lambda_5;
    }

    public final ks2<za6, p31, Integer, dt7> getLambda_6$sdk_core_release() {
        return lambda_6;
    }

    public final ks2<za6, p31, Integer, dt7> getLambda_7$sdk_core_release() {
        return lambda_7;
    }

    public final is2<p31, Integer, dt7> getLambda_8$sdk_core_release() {
        return lambda_8;
    }

    public final is2<p31, Integer, dt7> getLambda_9$sdk_core_release() {
        return lambda_9;
    }
}
