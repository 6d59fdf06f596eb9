/*
 * Exposes a single icon lambda: lambda_1 wraps the $1 instance through i21.c with key -1501969086,
 * the key $1 reports to a41.V, and the getter returns this public, non-final field.
 */
package me.didit.sdk.features.kyb.components;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.p31;

public final class ComposableSingletons$UsStateSelectionModalKt {
    public static final ComposableSingletons$UsStateSelectionModalKt INSTANCE = new ComposableSingletons$UsStateSelectionModalKt();


    public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>) (is2) i21.c(-1501969086, false, ComposableSingletons$UsStateSelectionModalKt$1.INSTANCE);

    public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
