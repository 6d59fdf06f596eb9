/*
 * Shows the verification_error_title string as a shared, stateless body for the phone verification
 * view. The string is fetched through m47.a and handed to wg7.b with every other argument left at
 * zero or null. ComposableSingletons$PhoneVerificationViewKt wraps this INSTANCE once as lambda_2
 * under key 1132845911, which matches the a41.V trace key.
 */
package me.didit.sdk.features.phone.ui;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;

final class ComposableSingletons$PhoneVerificationViewKt$2 extends yp3 implements is2 {
    public static final ComposableSingletons$PhoneVerificationViewKt$2 INSTANCE = new ComposableSingletons$PhoneVerificationViewKt$2();

    public ComposableSingletons$PhoneVerificationViewKt$2() {
        super(2);
    }

    public final void invoke(p31 composer, int changed) {
        // The body is skipped only when changed & 11 equals 2 and composer.h() is true; otherwise
        // the text is emitted again.
        if ((changed & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                a41.V(1132845911, changed, -1, "me.didit.sdk.features.phone.ui.ComposableSingletons$PhoneVerificationViewKt.lambda-2.<anonymous> (PhoneVerificationView.kt:121)");
            }

            wg7.b(m47.a(me.didit.sdk.R.string.verification_error_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (a41.N()) {
                a41.U();
            }

        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }
}
