/*
 * Supplies one shared, stateless two-argument callback whose typed invoke calls f83.a with
 * y12.a(h83.a_4.a()), the literal "Edit email", a third argument built by f.r from xh4.a_4 and
 * jv1.s(16.0f), and ThemeManager.INSTANCE.getSecondary_0d7_KjU(). The holder class wraps INSTANCE
 * with i21.c under the key -927051679, which a41.V here repeats.
 */
package me.didit.sdk.features.email.ui;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.f83;
import unnamed.h83;
import unnamed.is2;
import unnamed.jv1;
import unnamed.p31;
import unnamed.xh4;
import unnamed.y12;
import unnamed.yp3;

final class ComposableSingletons$EmailVerificationViewKt$5 extends yp3 implements is2 {
    public static final ComposableSingletons$EmailVerificationViewKt$5 INSTANCE = new ComposableSingletons$EmailVerificationViewKt$5();

    public ComposableSingletons$EmailVerificationViewKt$5() {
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
            // Worked case: changed 6 gives 6 & 11 = 2, so the call is skipped when composer.h() is
            // true. changed 7 gives 3, so it runs.
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-927051679, changed, -1, "me.didit.sdk.features.email.ui.ComposableSingletons$EmailVerificationViewKt.lambda-5.<anonymous> (EmailVerificationView.kt:243)");
        }
        // This call passes 432 and 0 where the "Clear" callback passes 48 and 4, and it supplies a
        // third argument instead of null.
        f83.a(y12.a(h83.a_4.a()), "Edit email", f.r(xh4.a_4, jv1.s(16.0f)), ThemeManager.INSTANCE.getSecondary_0d7_KjU(), composer, 432, 0);
        if (a41.N()) {
            a41.U();
        }
    }
}
