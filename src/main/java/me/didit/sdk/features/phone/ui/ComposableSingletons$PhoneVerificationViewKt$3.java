/*
 * Supplies the phone input's placeholder as a shared, stateless body. The phone_placeholder string
 * is drawn with DiditTypography's body style and a color derived from the theme's pill-text color.
 * fx0.m receives 0.5 as its first float, which the existing comment calls half opacity.
 * ComposableSingletons$PhoneVerificationViewKt wraps this INSTANCE as lambda_3 under key
 * 712008428.
 */
package me.didit.sdk.features.phone.ui;

import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.fx0;
import unnamed.is2;
import unnamed.m47;
import unnamed.mi7;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;

final class ComposableSingletons$PhoneVerificationViewKt$3 extends yp3 implements is2 {
    public static final ComposableSingletons$PhoneVerificationViewKt$3 INSTANCE = new ComposableSingletons$PhoneVerificationViewKt$3();

    public ComposableSingletons$PhoneVerificationViewKt$3() {
        super(2);
    }

    public final void invoke(p31 composer, int changed) {
        // The same skip rule as the other two-argument bodies applies: changed & 11 must equal 2
        // and composer.h() must be true.
        if ((changed & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                a41.V(712008428, changed, -1, "me.didit.sdk.features.phone.ui.ComposableSingletons$PhoneVerificationViewKt.lambda-3.<anonymous> (PhoneVerificationView.kt:242)");
            }

            String placeholder = m47.a(me.didit.sdk.R.string.phone_placeholder, composer, 0);
            mi7 body = DiditTypography.INSTANCE.getBody();
            // Placeholder text at half opacity
            long color = fx0.m(ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
            // Unlike the two plain text bodies, this call also passes color and body, and its last
            // argument is 65530 instead of 131070.
            wg7.b(placeholder, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65530);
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
