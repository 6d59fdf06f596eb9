/*
 * Shows the email placeholder: m47.a resolves kyb_field_email_placeholder, and wg7.b draws it with
 * si7.f(14) as the fourth argument. The Object overload unboxes the flags and returns dt7.a. This
 * instance backs lambda_12, registered under key 162003910.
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

final class ComposableSingletons$CompanyFormFieldsKt$4 extends yp3 implements is2 {
    public static final ComposableSingletons$CompanyFormFieldsKt$4 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$4();

    public ComposableSingletons$CompanyFormFieldsKt$4() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer is cast to p31 here, so a wrong type fails with ClassCastException before
        // any drawing.
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                // a41.V reports the registration key and a trace string for lambda-12; a41.U
                // closes it under its own a41.N() check.
                a41.V(162003910, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-12.<anonymous> (CompanyFormFields.kt:669)");
            }
            wg7.b(m47.a(me.didit.sdk.R.string.kyb_field_email_placeholder, composer, 0), null, 0L, si7.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
