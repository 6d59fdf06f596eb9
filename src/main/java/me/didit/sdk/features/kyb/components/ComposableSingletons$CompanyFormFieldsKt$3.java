/*
 * Emits the website placeholder: kyb_field_website_placeholder is resolved through m47.a and drawn
 * by wg7.b with si7.f(14). The bridge overload casts its arguments and returns dt7.a. The holder
 * wraps this instance as lambda_11 with key -925550961, which a41.V also receives.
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

final class ComposableSingletons$CompanyFormFieldsKt$3 extends yp3 implements is2 {
    public static final ComposableSingletons$CompanyFormFieldsKt$3 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$3();

    public ComposableSingletons$CompanyFormFieldsKt$3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-Number flags value makes this cast throw ClassCastException.
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                a41.V(-925550961, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-11.<anonymous> (CompanyFormFields.kt:655)");
            }
            // Apart from the resource id, these arguments are the same as in every other
            // placeholder lambda here.
            wg7.b(m47.a(me.didit.sdk.R.string.kyb_field_website_placeholder, composer, 0), null, 0L, si7.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
