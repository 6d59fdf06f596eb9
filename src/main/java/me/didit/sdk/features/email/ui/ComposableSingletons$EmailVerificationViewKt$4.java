/*
 * Supplies one shared, stateless two-argument callback whose typed invoke calls f83.a with the
 * value from ju0.a(h83.a_4.a()), the literal "Clear", a null third argument and
 * ThemeManager.INSTANCE.getSecondary_0d7_KjU(). The holder class wraps INSTANCE with i21.c under
 * the key 450983766, which the a41.V call here repeats.
 */
package me.didit.sdk.features.email.ui;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.f83;
import unnamed.h83;
import unnamed.is2;
import unnamed.ju0;
import unnamed.p31;
import unnamed.yp3;

final class ComposableSingletons$EmailVerificationViewKt$4 extends yp3 implements is2 {
    public static final ComposableSingletons$EmailVerificationViewKt$4 INSTANCE = new ComposableSingletons$EmailVerificationViewKt$4();

    public ComposableSingletons$EmailVerificationViewKt$4() {
        super(2);
    }

    @Override // unnamed.is2
    public Object invoke(Object composer, Object changed) {
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int changed) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 11) == 2 && composer.h()) {
            // The skip applies when changed has bit 2 set and bits 1 and 8 clear, for example 2 &
            // 11 = 2, and composer.h() is true.
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(450983766, changed, -1, "me.didit.sdk.features.email.ui.ComposableSingletons$EmailVerificationViewKt.lambda-4.<anonymous> (EmailVerificationView.kt:156)");
        }
        // The third argument is null here and the trailing int is 4, whereas the "Edit email"
        // callback passes a value there and 0.
        f83.a(ju0.a(h83.a_4.a()), "Clear", null, ThemeManager.INSTANCE.getSecondary_0d7_KjU(), composer, 48, 4);
        if (a41.N()) {
            a41.U();
        }
    }
}
