/*
 * Draws the alternative names placeholder: kyb_field_alternative_names_placeholder is resolved
 * through m47.a and drawn by wg7.b with si7.f(14). The Object overload casts its arguments and
 * returns dt7.a. The holder exposes this $9 instance as lambda_2 under key -366604822, so the
 * class suffix and field number differ.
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

final class ComposableSingletons$CompanyFormFieldsKt$9 extends yp3 implements is2 {

    public static final ComposableSingletons$CompanyFormFieldsKt$9 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$9();

    public ComposableSingletons$CompanyFormFieldsKt$9() {
        // The 2 matches the composer and flags taken by the bridge invoke.
        super(2);
    }

    public final void invoke(p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.h()) {

            if (a41.N()) {
                // The trace string names lambda-2, matching the holder field rather than the $9
                // class suffix.
                a41.V(-366604822, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-2.<anonymous> (CompanyFormFields.kt:353)");
            }
            wg7.b(m47.a(me.didit.sdk.R.string.kyb_field_alternative_names_placeholder, composer, 0), null, 0L, si7.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (a41.N()) {
                a41.U();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }
}
