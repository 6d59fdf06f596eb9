/*
 * Provides the shared three-argument content for the phone verification view. It looks up the
 * verification_ok string through m47.a and passes it to wg7.b as the only value that is not zero
 * or null. The za6 scope argument is required, though nothing else reads it.
 * ComposableSingletons$PhoneVerificationViewKt stores this INSTANCE under key -1023459427.
 */
package me.didit.sdk.features.phone.ui;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ks2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;
import unnamed.za6;

final class ComposableSingletons$PhoneVerificationViewKt$1 extends yp3 implements ks2 {
    public static final ComposableSingletons$PhoneVerificationViewKt$1 INSTANCE = new ComposableSingletons$PhoneVerificationViewKt$1();

    public ComposableSingletons$PhoneVerificationViewKt$1() {
        super(3);
    }

    public final void invoke(za6 buttonScope, p31 composer, int changed) {
        // Calling getClass() on a null buttonScope throws NullPointerException before anything is
        // drawn.
        buttonScope.getClass();
        // Compares changed & 81 with 16, unlike the two-argument bodies, which use 11 and 2; only
        // a match together with a true composer.h() skips to composer.K().
        if ((changed & 81) != 16 || !composer.h()) {
            if (a41.N()) {
                a41.V(-1023459427, changed, -1, "me.didit.sdk.features.phone.ui.ComposableSingletons$PhoneVerificationViewKt.lambda-1.<anonymous> (PhoneVerificationView.kt:128)");
            }

            wg7.b(m47.a(me.didit.sdk.R.string.verification_ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (a41.N()) {
                a41.U();
            }

        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object buttonScope, Object composer, Object changed) {
        this.invoke((za6) buttonScope, (p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }
}
