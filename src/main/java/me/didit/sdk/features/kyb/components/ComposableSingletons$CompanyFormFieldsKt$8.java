/*
 * Draws the dismiss label for a text button: the three-argument invoke takes a za6 scope, composer
 * and flags, and wg7.b renders the literal "Cancel" in ThemeManager's secondary colour. The holder
 * wraps this instance as lambda_16, a ks2, under key -83346829.
 */
package me.didit.sdk.features.kyb.components;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ks2;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;
import unnamed.za6;

final class ComposableSingletons$CompanyFormFieldsKt$8 extends yp3 implements ks2 {
    public static final ComposableSingletons$CompanyFormFieldsKt$8 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$8();

    public ComposableSingletons$CompanyFormFieldsKt$8() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope is cast to za6 along with the composer, so a wrong type in either position
        // throws ClassCastException.
        invoke((za6) scope, (p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(za6 textButtonScope, p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 81) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-83346829, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-16.<anonymous> (CompanyFormFields.kt:820)");
        }
        // The colour comes from ThemeManager each time the body runs, so a theme change shows on
        // the next run.
        wg7.b("Cancel", null, ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        if (a41.N()) {
            a41.U();
        }
    }
}
