/*
 * Shows the legal entity identifier placeholder: m47.a resolves
 * kyb_field_legal_entity_identifier_placeholder, and wg7.b draws it with si7.f(14) as the fourth
 * argument. The Object overload casts and unboxes its arguments and returns dt7.a. This instance
 * is exposed as lambda_6 under key -2027447602.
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

final class ComposableSingletons$CompanyFormFieldsKt$13 extends yp3 implements is2 {
    public static final ComposableSingletons$CompanyFormFieldsKt$13 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$13();

    public ComposableSingletons$CompanyFormFieldsKt$13() {
        // The arity argument 2 lines up with the two-argument bridge invoke below.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                // The tracing key equals the one the holder passes to i21.c, so renumbering one
                // without the other breaks that match.
                a41.V(-2027447602, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-6.<anonymous> (CompanyFormFields.kt:512)");
            }
            wg7.b(m47.a(me.didit.sdk.R.string.kyb_field_legal_entity_identifier_placeholder, composer, 0), null, 0L, si7.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
