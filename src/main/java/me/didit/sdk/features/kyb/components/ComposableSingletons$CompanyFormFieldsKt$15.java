/*
 * Draws the legal address placeholder: m47.a resolves kyb_field_legal_address_placeholder, and
 * wg7.b renders it with si7.f(14) in the fourth position. The Object overload unboxes the flags
 * and returns dt7.a. It is registered as lambda_8 with key 1962137840, which a41.V also receives.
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

final class ComposableSingletons$CompanyFormFieldsKt$15 extends yp3 implements is2 {
    public static final ComposableSingletons$CompanyFormFieldsKt$15 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$15();

    public ComposableSingletons$CompanyFormFieldsKt$15() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxing calls intValue on the flags object, so a null flags value throws
        // NullPointerException.
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                // a41.V and a41.U are each guarded by a41.N(), so the trace string is built into
                // the call only while that check returns true.
                a41.V(1962137840, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-8.<anonymous> (CompanyFormFields.kt:543)");
            }
            wg7.b(m47.a(me.didit.sdk.R.string.kyb_field_legal_address_placeholder, composer, 0), null, 0L, si7.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
