/*
 * Supplies one shared, stateless two-argument callback that sends the text of
 * R.string.email_placeholder to wg7.b. Unlike the other text callbacks, it also fills the third
 * argument with ThemeManager.INSTANCE.getPlaceholder_0d7_KjU() and the seventeenth with
 * DiditTypography.INSTANCE.getBody(). The holder class wraps INSTANCE with i21.c under the key
 * 55902608, the same key this code passes to a41.V.
 */
package me.didit.sdk.features.email.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;

final class ComposableSingletons$EmailVerificationViewKt$3 extends yp3 implements is2 {
    public static final ComposableSingletons$EmailVerificationViewKt$3 INSTANCE = new ComposableSingletons$EmailVerificationViewKt$3();

    public ComposableSingletons$EmailVerificationViewKt$3() {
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
            // This path is taken only when changed & 11 equals 2 and composer.h() returns true.
            // For example, changed 2 qualifies and changed 3 does not.
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(55902608, changed, -1, "me.didit.sdk.features.email.ui.ComposableSingletons$EmailVerificationViewKt.lambda-3.<anonymous> (EmailVerificationView.kt:147)");
        }
        // The last argument is 65530 here rather than the 131070 used by the calls that pass only
        // defaults. Keep it consistent with which arguments are supplied when changing this call.
        wg7.b(m47.a(R.string.email_placeholder, composer, 0), null, ThemeManager.INSTANCE.getPlaceholder_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getBody(), composer, 0, 0, 65530);
        if (a41.N()) {
            a41.U();
        }
    }
}
