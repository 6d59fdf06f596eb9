/*
 * Draws the company type placeholder: kyb_field_company_type_placeholder is resolved through m47.a
 * and passed to wg7.b with si7.f(14). The bridge overload unboxes the flags and returns dt7.a. It
 * is exposed as lambda_5, registered with key 1185890286, the same value passed to a41.V.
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

final class ComposableSingletons$CompanyFormFieldsKt$12 extends yp3 implements is2 {
    public static final ComposableSingletons$CompanyFormFieldsKt$12 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$12();

    public ComposableSingletons$CompanyFormFieldsKt$12() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // dt7.a is returned to satisfy the generic is2 signature; callers receive it rather than a
        // value from drawing.
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                a41.V(1185890286, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-5.<anonymous> (CompanyFormFields.kt:459)");
            }
            // The string is looked up on every run of the body, so it follows the current
            // resources of the composer.
            wg7.b(m47.a(me.didit.sdk.R.string.kyb_field_company_type_placeholder, composer, 0), null, 0L, si7.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
