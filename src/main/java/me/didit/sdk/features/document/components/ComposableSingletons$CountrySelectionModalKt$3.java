/*
 * Lambda that takes a kt3 scope, a composer and a changed mask, and passes one nested modifier
 * chain to by6.a. The chain is built from f.h, e.k with jv1.s(4.0F), f.i with jv1.s(1.5f), and
 * a.d. a.d receives fx0.m applied to ThemeManager's surface1 color with 0.2f.
 * ComposableSingletons$CountrySelectionModalKt stores it as lambda_3.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.by6;
import unnamed.dt7;
import unnamed.fx0;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.kt3;
import unnamed.p31;
import unnamed.xh4;
import unnamed.yp3;

final class ComposableSingletons$CountrySelectionModalKt$3 extends yp3 implements ks2<kt3, p31, Integer, dt7> {
    public static final ComposableSingletons$CountrySelectionModalKt$3 INSTANCE = new ComposableSingletons$CountrySelectionModalKt$3();

    public ComposableSingletons$CountrySelectionModalKt$3() {
        super(3);
    }

    @Override
    public dt7 invoke(kt3 scope, p31 composer, Integer changed) {
        invoke(scope, composer, changed.intValue());
        return dt7.a;
    }

    public final void invoke(kt3 scope, p31 composer, int changed) {
        // Same skip rule as lambda_2: the scope slot is ignored, and only a second slot of 16 with
        // bit 1 clear allows K().
        if ((changed & 81) == 16 && composer.h()) {
            composer.K();
        } else {
            if (a41.N()) {
                a41.V(586062710, changed, -1, "me.didit.sdk.features.document.components.ComposableSingletons$CountrySelectionModalKt.lambda-3.<anonymous> (CountrySelectionModal.kt:342)");
            }
            // The calls nest, so f.h wraps xh4.a_4 first and a.d is applied last. Each step takes
            // the previous result as its first argument.
            by6.a(a.d(f.i(e.k(f.h(xh4.a_4, 0.0F, 1, null), 0.0F, jv1.s(4.0F), 1, null), jv1.s(1.5f)), fx0.m(ThemeManager.INSTANCE.getSurface1_0d7_KjU(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), composer, 0);
            if (a41.N()) {
                a41.U();
            }
        }
    }
}
