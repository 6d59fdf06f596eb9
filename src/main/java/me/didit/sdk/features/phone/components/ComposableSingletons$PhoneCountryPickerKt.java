/*
 * Holds the picker's clear-icon body in one static wrapper, built once at class load by i21.c from
 * key -1912113529 and the $1 INSTANCE, and exposes it through the release getter.
 */
package me.didit.sdk.features.phone.components;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.p31;

public final class ComposableSingletons$PhoneCountryPickerKt {
    public static final ComposableSingletons$PhoneCountryPickerKt INSTANCE = new ComposableSingletons$PhoneCountryPickerKt();
    public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>) (is2) i21.c(-1912113529, false, ComposableSingletons$PhoneCountryPickerKt$1.INSTANCE);

    public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
