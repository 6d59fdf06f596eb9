/*
 * Holds the one AppLogo lambda, built during static initialization from
 * ComposableSingletons$AppLogoKt$1.INSTANCE with key -1293652822, the same number that lambda
 * passes to a41.V.
 */
package me.didit.sdk.ui.components;

import unnamed.dt7;
import unnamed.i21;
import unnamed.ms2;
import unnamed.p31;
import unnamed.tq;
import unnamed.u57;

public final class ComposableSingletons$AppLogoKt {
    public static final ComposableSingletons$AppLogoKt INSTANCE = new ComposableSingletons$AppLogoKt();
    /**
     * Public, static and non-final, so reassigning it changes what the getter hands every later
     * caller.
     */
    public static ms2<u57, tq.c.c_2, p31, Integer, dt7> lambda_1 = (ms2) i21.c(-1293652822, false, ComposableSingletons$AppLogoKt$1.INSTANCE);

    public final ms2<u57, tq.c.c_2, p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
