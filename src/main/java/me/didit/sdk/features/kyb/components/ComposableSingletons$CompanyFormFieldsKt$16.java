/*
 * Shows the nature of business placeholder: kyb_field_nature_of_business_placeholder is resolved
 * via m47.a and drawn by wg7.b with si7.f(14). The bridge overload casts and unboxes its arguments
 * and returns dt7.a. The holder exposes it as lambda_9, wrapped with i21.c under key 202777969.
 */
package me.didit.sdk.features.kyb.components;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.p31;
import unnamed.si7;
import unnamed.wg7;
import unnamed.yp3;

final class ComposableSingletons$CompanyFormFieldsKt$16 extends yp3 implements is2 {
    public static final ComposableSingletons$CompanyFormFieldsKt$16 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$16();

    public ComposableSingletons$CompanyFormFieldsKt$16() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // dt7.a is the fixed return value for the generic is2 interface.
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                a41.V(202777969, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-9.<anonymous> (CompanyFormFields.kt:560)");
            }
            // The string is resolved through the composer on each run, so no text is cached in
            // this singleton.
            wg7.b(m47.a(me.didit.sdk.R.string.kyb_field_nature_of_business_placeholder, composer, 0), null, 0L, si7.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
