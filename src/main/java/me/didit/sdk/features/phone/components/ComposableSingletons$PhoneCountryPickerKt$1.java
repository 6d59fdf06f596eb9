/*
 * Supplies one shared, stateless body for the phone country picker's "Clear" icon. It takes the
 * icon from h83.a_4.a() through mv0.a, tints it with ThemeManager's surface1 color, and passes
 * both to f83.a with a 17-unit size value. ComposableSingletons$PhoneCountryPickerKt wraps the
 * single INSTANCE once through i21.c under key -1912113529, the same key this body passes to
 * a41.V.
 */
package me.didit.sdk.features.phone.components;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ec3;
import unnamed.f83;
import unnamed.h83;
import unnamed.is2;
import unnamed.jv1;
import unnamed.mv0;
import unnamed.p31;
import unnamed.xh4;
import unnamed.yp3;

final class ComposableSingletons$PhoneCountryPickerKt$1 extends yp3 implements is2 {
    public static final ComposableSingletons$PhoneCountryPickerKt$1 INSTANCE = new ComposableSingletons$PhoneCountryPickerKt$1();

    public ComposableSingletons$PhoneCountryPickerKt$1() {
        // Passes 2 to yp3, which matches the two arguments the generic invoke below accepts.
        super(2);
    }

    public final void invoke(p31 composer, int changed) {
        // Drawing is skipped only when changed & 11 equals 2 and composer.h() is true; any other
        // flag value redraws the icon.
        if ((changed & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                a41.V(-1912113529, changed, -1, "me.didit.sdk.features.phone.components.ComposableSingletons$PhoneCountryPickerKt.lambda-1.<anonymous> (PhoneCountryPicker.kt:186)");
            }

            ec3 icon = mv0.a(h83.a_4.a());
            long tint = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
            f83.a(icon, "Clear", f.r(xh4.a_4, jv1.s(17.0F)), tint, composer, 432, 0);
            if (a41.N()) {
                a41.U();
            }

        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the Number to an int for the typed overload, then returns dt7.a.
        this.invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }
}
