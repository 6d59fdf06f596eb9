/*
 * Shows the registration number placeholder: the typed invoke reads
 * kyb_field_registration_number_placeholder via m47.a and hands the string to wg7.b with si7.f(14)
 * as the fourth argument. The Object overload unboxes the flags and returns dt7.a. It is
 * registered as lambda_3 under key -2125964693.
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

final class ComposableSingletons$CompanyFormFieldsKt$10 extends yp3 implements is2 {

    public static final ComposableSingletons$CompanyFormFieldsKt$10 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$10();

    public ComposableSingletons$CompanyFormFieldsKt$10() {
        super(2);
    }

    public final void invoke(p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.h()) {

            // a41.V receives the registration key together with a trace string naming this
            // lambda's source location, and a41.U closes it behind its own a41.N() check.
            if (a41.N()) {
                a41.V(-2125964693, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-3.<anonymous> (CompanyFormFields.kt:368)");
            }
            wg7.b(m47.a(me.didit.sdk.R.string.kyb_field_registration_number_placeholder, composer, 0), null, 0L, si7.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (a41.N()) {
                a41.U();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-p31 composer fails this cast with ClassCastException.
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }
}
