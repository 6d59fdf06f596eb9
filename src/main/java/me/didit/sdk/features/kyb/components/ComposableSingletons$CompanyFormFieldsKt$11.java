/*
 * Emits the tax number placeholder: m47.a resolves kyb_field_tax_number_placeholder and wg7.b
 * draws it with si7.f(14). The Object overload casts both arguments and returns dt7.a. The holder
 * class wraps this instance as lambda_4 under key 409642732, which a41.V also receives.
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

final class ComposableSingletons$CompanyFormFieldsKt$11 extends yp3 implements is2 {
    public static final ComposableSingletons$CompanyFormFieldsKt$11 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$11();

    public ComposableSingletons$CompanyFormFieldsKt$11() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags arrive boxed and are unboxed through Number.intValue before the typed overload
        // runs.
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                a41.V(409642732, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-4.<anonymous> (CompanyFormFields.kt:384)");
            }
            wg7.b(m47.a(me.didit.sdk.R.string.kyb_field_tax_number_placeholder, composer, 0), null, 0L, si7.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (a41.N()) {
                a41.U();
                // Both exits return right after the text, so composer.K() is reached only on the
                // skipped path.
                return;
            }
            return;
        }
        composer.K();
    }
}
