/*
 * Lambda with only a composer and changed mask. Unless skipped, it passes mv0.a(h83.a_4.a()), the
 * localized common_cancel string and a modifier from f.r with jv1.s(17.0F) to f83.a in
 * ThemeManager's surface1 color. ComposableSingletons$CountrySelectionModalKt stores it as
 * lambda_1.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.f83;
import unnamed.h83;
import unnamed.is2;
import unnamed.jv1;
import unnamed.m47;
import unnamed.mv0;
import unnamed.p31;
import unnamed.xh4;
import unnamed.yp3;

final class ComposableSingletons$CountrySelectionModalKt$1 extends yp3 implements is2<p31, Integer, dt7> {
    public static final ComposableSingletons$CountrySelectionModalKt$1 INSTANCE = new ComposableSingletons$CountrySelectionModalKt$1();

    public ComposableSingletons$CountrySelectionModalKt$1() {
        super(2);
    }

    @Override
    public dt7 invoke(p31 composer, Integer changed) {
        invoke(composer, changed.intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int changed) {
        // Mask 11 tests bit 1 and the first slot's outer bits. The result is 2 only for an
        // unforced slot of 2 or 6, and only then, with h() true, is K() called.
        if ((changed & 11) == 2 && composer.h()) {
            composer.K();
        } else {
            if (a41.N()) {
                a41.V(72380702, changed, -1, "me.didit.sdk.features.document.components.ComposableSingletons$CountrySelectionModalKt.lambda-1.<anonymous> (CountrySelectionModal.kt:263)");
            }
            // Of all the arguments, only the common_cancel lookup uses the composer before f83.a
            // is called.
            f83.a(mv0.a(h83.a_4.a()), m47.a(R.string.common_cancel, composer, 0), f.r(xh4.a_4, jv1.s(17.0F)), ThemeManager.INSTANCE.getSurface1_0d7_KjU(), composer, 384, 0);
            if (a41.N()) {
                a41.U();
            }
        }
    }
}
