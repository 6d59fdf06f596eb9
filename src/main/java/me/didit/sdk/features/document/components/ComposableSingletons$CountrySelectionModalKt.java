/*
 * Holds the three country-modal lambdas as static fields. Each field is the matching numbered
 * INSTANCE passed to i21.c with false and the same key its invoke gives a41.V. The getters return
 * the current field values.
 */
package me.didit.sdk.features.document.components;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.ks2;
import unnamed.kt3;
import unnamed.p31;

public final class ComposableSingletons$CountrySelectionModalKt {
    public static final ComposableSingletons$CountrySelectionModalKt INSTANCE = new ComposableSingletons$CountrySelectionModalKt();
    /**
     * Keys 72380702, 1097750958 and 586062710 equal the keys in the lambdas' own a41.V calls. The
     * fields are public and not final, so a getter returns whatever was assigned last.
     */
    public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>) (is2) i21.c(72380702, false, ComposableSingletons$CountrySelectionModalKt$1.INSTANCE);
    public static ks2<kt3, p31, Integer, dt7> lambda_2 = (ks2<kt3, p31, Integer, dt7>) (ks2) i21.c(1097750958, false, ComposableSingletons$CountrySelectionModalKt$2.INSTANCE);
    public static ks2<kt3, p31, Integer, dt7> lambda_3 = (ks2<kt3, p31, Integer, dt7>) (ks2) i21.c(586062710, false, ComposableSingletons$CountrySelectionModalKt$3.INSTANCE);

    public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final ks2<kt3, p31, Integer, dt7> getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final ks2<kt3, p31, Integer, dt7> getLambda_3$sdk_core_release() {
        return lambda_3;
    }
}
