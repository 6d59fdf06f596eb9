/*
 * Draws a cancel icon for the US state selection modal: invoke builds the icon with
 * mv0.a(h83.a_4.a()), resolves common_cancel as its content description, reads the tint from
 * ThemeManager's surface1 colour and passes all of them with a modifier to f83.a.
 * ComposableSingletons$UsStateSelectionModalKt exposes this instance as lambda_1 under key
 * -1501969086.
 */
package me.didit.sdk.features.kyb.components;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ec3;
import unnamed.f83;
import unnamed.h83;
import unnamed.is2;
import unnamed.jv1;
import unnamed.m47;
import unnamed.mv0;
import unnamed.p31;
import unnamed.xh4;
import unnamed.yp3;

final class ComposableSingletons$UsStateSelectionModalKt$1 extends yp3 implements is2 {

    public static final ComposableSingletons$UsStateSelectionModalKt$1 INSTANCE = new ComposableSingletons$UsStateSelectionModalKt$1();

    public ComposableSingletons$UsStateSelectionModalKt$1() {
        super(2);
    }

    public final void invoke(p31 composer, int i) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !composer.h()) {

            if (a41.N()) {
                a41.V(-1501969086, i, -1, "me.didit.sdk.features.kyb.components.ComposableSingletons$UsStateSelectionModalKt.lambda-1.<anonymous> (UsStateSelectionModal.kt:285)");
            }
            ec3 icon = mv0.a(h83.a_4.a());
            // The description is resolved through the composer on each run, so it follows the
            // current resources.
            String contentDescription = m47.a(me.didit.sdk.R.string.common_cancel, composer, 0);
            long tint = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
            // The modifier is f.r applied to xh4.a_4 and jv1.s(17.0F); this call passes flag words
            // 384 and 0.
            f83.a(icon, contentDescription, f.r(xh4.a_4, jv1.s(17.0F)), tint, composer, 384, 0);
            if (a41.N()) {
                a41.U();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }
}
