/*
 * Draws the company name placeholder text: the typed invoke resolves
 * kyb_field_company_name_placeholder through m47.a and passes it to wg7.b, while the Object
 * overload casts its arguments and returns dt7.a. ComposableSingletons$CompanyFormFieldsKt wraps
 * INSTANCE as lambda_1 with i21.c under key 942235315, the same key this class reports to a41.V.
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

final class ComposableSingletons$CompanyFormFieldsKt$1 extends yp3 implements is2 {

    public static final ComposableSingletons$CompanyFormFieldsKt$1 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$1();

    public ComposableSingletons$CompanyFormFieldsKt$1() {
        // The 2 matches the two arguments, composer and flags, that both invoke overloads take.
        super(2);
    }

    public final void invoke(p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.h()) {

            if (a41.N()) {
                a41.V(942235315, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-1.<anonymous> (CompanyFormFields.kt:337)");
            }
            // Only the resolved text and si7.f(14) carry values here; every other placeholder in
            // this set makes this same call with 3072, 0 and 131062.
            wg7.b(m47.a(me.didit.sdk.R.string.kyb_field_company_name_placeholder, composer, 0), null, 0L, si7.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (a41.N()) {
                a41.U();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A flags object that is not a Number fails here with ClassCastException, and a null one
        // with NullPointerException, before anything is drawn.
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }
}
