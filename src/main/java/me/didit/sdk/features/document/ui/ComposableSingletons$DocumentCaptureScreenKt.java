/*
 * Holds the two capture-screen callables as static fields. Each field is built once, when the
 * class initializes, by i21.c from a fixed key, false, and the matching singleton's INSTANCE.
 */
package me.didit.sdk.features.document.ui;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.p31;

/* compiled from: DocumentCaptureScreen.kt */
public final class ComposableSingletons$DocumentCaptureScreenKt {
    public static final ComposableSingletons$DocumentCaptureScreenKt INSTANCE = new ComposableSingletons$DocumentCaptureScreenKt();
    /**
     * The key matches the one that ComposableSingletons$DocumentCaptureScreenKt$1 passes to a41.V.
     */
    public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>) (is2) i21.c(-1743650092, false, ComposableSingletons$DocumentCaptureScreenKt$1.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_2 = (is2<p31, Integer, dt7>) (is2) i21.c(581066117, false, ComposableSingletons$DocumentCaptureScreenKt$2.INSTANCE);

    /**
     * Returns the field's current value; the field is public and not final, so it can be
     * reassigned.
     */
    public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final is2<p31, Integer, dt7> getLambda_2$sdk_core_release() {
        return lambda_2;
    }
}
