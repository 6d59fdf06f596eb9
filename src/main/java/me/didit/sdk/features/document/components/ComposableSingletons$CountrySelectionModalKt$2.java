/*
 * Lambda that takes a kt3 scope, a composer and a changed mask, and draws the current-location
 * label in capitals. Unless skipped, it looks up country_current_location and passes it to wg7.b.
 * The text goes in with the modifier built by e.m, ThemeManager's surface1 color and
 * DiditTypography's small caption style. ComposableSingletons$CountrySelectionModalKt stores it as
 * lambda_2.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.layout.e;

import java.util.Locale;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.kt3;
import unnamed.m47;
import unnamed.mi7;
import unnamed.p31;
import unnamed.wg7;
import unnamed.xh4;
import unnamed.yp3;

final class ComposableSingletons$CountrySelectionModalKt$2 extends yp3 implements ks2<kt3, p31, Integer, dt7> {
    public static final ComposableSingletons$CountrySelectionModalKt$2 INSTANCE = new ComposableSingletons$CountrySelectionModalKt$2();

    public ComposableSingletons$CountrySelectionModalKt$2() {
        super(3);
    }

    @Override
    public dt7 invoke(kt3 scope, p31 composer, Integer changed) {
        invoke(scope, composer, changed.intValue());
        return dt7.a;
    }

    public final void invoke(kt3 scope, p31 composer, int changed) {
        // 81 is 1+16+64. It ignores the scope slot and tests bit 1 plus the outer bits of the
        // second slot. Example: a second slot of 16 gives 16 and may skip; 32 gives 0 and runs.
        if ((changed & 81) == 16 && composer.h()) {
            composer.K();
        } else {
            if (a41.N()) {
                a41.V(1097750958, changed, -1, "me.didit.sdk.features.document.components.ComposableSingletons$CountrySelectionModalKt.lambda-2.<anonymous> (CountrySelectionModal.kt:328)");
            }
            // Locale.ROOT makes the uppercasing independent of the device locale, so letters such
            // as i convert the same way everywhere.
            String upperCase = m47.a(R.string.country_current_location, composer, 0).toUpperCase(Locale.ROOT);
            mi7 smallCaption = DiditTypography.INSTANCE.getSmallCaption();
            // Only the fourth value, jv1.s(4.0F), is given; the 7 travels alongside it in the
            // call.
            xh4 padding = e.m(xh4.a_4, 0.0F, 0.0F, 0.0F, jv1.s(4.0F), 7, null);
            long surface1_0d7_KjU = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
            wg7.b(upperCase, padding, surface1_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallCaption, composer, 48, 0, 65528);
            if (a41.N()) {
                a41.U();
            }
        }
    }
}
