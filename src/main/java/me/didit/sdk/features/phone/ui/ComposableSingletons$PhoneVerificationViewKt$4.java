/*
 * Draws the "Edit phone" icon shared by the phone verification view. The icon comes from
 * h83.a_4.a() through y12.a and is tinted with the theme's secondary color. Both go to f83.a with
 * a 16-unit size value. The body mirrors the picker's clear icon, differing in icon source, tint,
 * size and label. Its wrapper key is -1759372775.
 */
package me.didit.sdk.features.phone.ui;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ec3;
import unnamed.f83;
import unnamed.h83;
import unnamed.is2;
import unnamed.jv1;
import unnamed.p31;
import unnamed.xh4;
import unnamed.y12;
import unnamed.yp3;

final class ComposableSingletons$PhoneVerificationViewKt$4 extends yp3 implements is2 {
    public static final ComposableSingletons$PhoneVerificationViewKt$4 INSTANCE = new ComposableSingletons$PhoneVerificationViewKt$4();

    public ComposableSingletons$PhoneVerificationViewKt$4() {
        super(2);
    }

    public final void invoke(p31 composer, int changed) {
        // Skips to composer.K() only when changed & 11 equals 2 and composer.h() is true.
        if ((changed & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                a41.V(-1759372775, changed, -1, "me.didit.sdk.features.phone.ui.ComposableSingletons$PhoneVerificationViewKt.lambda-4.<anonymous> (PhoneVerificationView.kt:378)");
            }

            ec3 icon = y12.a(h83.a_4.a());
            long tint = ThemeManager.INSTANCE.getSecondary_0d7_KjU();
            f83.a(icon, "Edit phone", f.r(xh4.a_4, jv1.s(16.0F)), tint, composer, 432, 0);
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
