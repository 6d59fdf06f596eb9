/*
 * Supplies one shared, stateless two-argument callback whose typed invoke looks up
 * R.string.verification_error_title through m47.a and passes it to wg7.b, wrapping the call in a41
 * trace calls when a41.N() is true. The holder class wraps INSTANCE with i21.c under the key
 * 1965167007, matching the key given to a41.V.
 */
package me.didit.sdk.features.email.ui;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;

final class ComposableSingletons$EmailVerificationViewKt$2 extends yp3 implements is2 {
    public static final ComposableSingletons$EmailVerificationViewKt$2 INSTANCE = new ComposableSingletons$EmailVerificationViewKt$2();

    public ComposableSingletons$EmailVerificationViewKt$2() {
        // The 2 matches the composer and changed parameters of the is2 invoke.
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
            // Worked case: changed 10 gives 10 & 11 = 2, so the call is skipped when composer.h()
            // is true. changed 0 gives 0, so the text is emitted.
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(1965167007, changed, -1, "me.didit.sdk.features.email.ui.ComposableSingletons$EmailVerificationViewKt.lambda-2.<anonymous> (EmailVerificationView.kt:86)");
        }
        wg7.b(m47.a(R.string.verification_error_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }
}
