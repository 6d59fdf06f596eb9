/*
 * Supplies one shared, stateless three-argument callback that looks up R.string.verification_ok
 * through m47.a and passes the text to wg7.b with default arguments elsewhere. The untyped invoke
 * unboxes changed and forwards to the typed invoke. ComposableSingletons$EmailVerificationViewKt
 * wraps INSTANCE with i21.c under the key -191138331, which the a41.V call here repeats.
 */
package me.didit.sdk.features.email.ui;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ks2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;
import unnamed.za6;

final class ComposableSingletons$EmailVerificationViewKt$1 extends yp3 implements ks2 {
    public static final ComposableSingletons$EmailVerificationViewKt$1 INSTANCE = new ComposableSingletons$EmailVerificationViewKt$1();

    public ComposableSingletons$EmailVerificationViewKt$1() {
        // The 3 equals the number of arguments taken by the ks2 invoke below.
        super(3);
    }

    @Override // unnamed.ks2
    public Object invoke(Object scope, Object composer, Object changed) {
        // A non-Number changed, or the wrong scope or composer type, makes these casts throw
        // ClassCastException.
        invoke((za6) scope, (p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(za6 scope, p31 composer, int changed) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 81) == 16 && composer.h()) {
            // Worked case: changed 80 gives 80 & 81 = 80, not 16, so the text is emitted even if
            // composer.h() is true.
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-191138331, changed, -1, "me.didit.sdk.features.email.ui.ComposableSingletons$EmailVerificationViewKt.lambda-1.<anonymous> (EmailVerificationView.kt:93)");
        }
        wg7.b(m47.a(R.string.verification_ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }
}
