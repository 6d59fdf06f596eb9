/*
 * Draws the confirm label for a text button: the three-argument invoke receives a za6 scope,
 * composer and flags, and passes the literal "OK" to wg7.b with ThemeManager's primary colour as
 * the third argument. The holder exposes this instance as lambda_15, a ks2, under key 1191576817.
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

final class ComposableSingletons$CompanyFormFieldsKt$7 extends yp3 implements ks2 {
    public static final ComposableSingletons$CompanyFormFieldsKt$7 INSTANCE = new ComposableSingletons$CompanyFormFieldsKt$7();

    public ComposableSingletons$CompanyFormFieldsKt$7() {
        // The arity argument 3 matches the scope, composer and flags that the bridge invoke takes.
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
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
            a41.V(1191576817, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$CompanyFormFieldsKt.lambda-15.<anonymous> (CompanyFormFields.kt:817)");
        }
        // The label is a literal rather than a resolved resource, and this call passes 6 and
        // 131066 instead of the placeholder flags.
        wg7.b("OK", null, ThemeManager.INSTANCE.getPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        if (a41.N()) {
            a41.U();
        }
    }
}
