/*
 * Draws the divider between questionnaire items. wu1.a receives the modifier wrapped by e.k with
 * spacingMD, plus a color made by fx0.m from surface2 and 0.5f. When bit value 1 of defaults is
 * set, xh4.a_4 replaces the passed modifier. Drawing is skipped when (dirty & 11) equals 2 and
 * restartComposer.h() is true. Either way, a SeparatorRestart with the same arguments goes to the
 * scope returned by restartComposer.j() when that is non-null.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.e;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.dt7;
import unnamed.fx0;
import unnamed.hi6;
import unnamed.is2;
import unnamed.p31;
import unnamed.wu1;
import unnamed.xh4;
import unnamed.yp3;

public final class QuestionnaireSeparatorKt {
    public static final void QuestionnaireSeparator(xh4 modifier, p31 composer, int changed, int defaults) {
        int dirty;
        xh4 actualModifier;
        p31 restartComposer = composer.g(1987800946);
        // With bit value 1 of defaults set, 6 is ORed into dirty and T is never called on the
        // modifier. For example, defaults 1 and changed 0 give dirty 6, and 6 & 11 is 2, so
        // drawing can be skipped. Otherwise, T(modifier) adds 4 or 2 unless changed already has
        // bits in 14.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.T(modifier) ? 4 : 2) | changed;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        if ((dirty & 11) != 2 || !restartComposer.h()) {
            // The xh4.a_4 replacement happens only on the drawing path. After a skip,
            // actualModifier still holds the passed value, which is what SeparatorRestart
            // receives.
            if ((defaults & 1) != 0) {
                actualModifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(1987800946, dirty, -1, "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSeparator (QuestionnaireSeparator.kt:17)");
            }
            wu1.a(e.k(actualModifier, 0.0f, DiditDimensions.INSTANCE.getSpacingMD_D9Ej5fM(), 1, null), 0.0f, fx0.m(ThemeManager.INSTANCE.getSurface2_0d7_KjU(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), restartComposer, 0, 2);
            if (a41.N()) {
                a41.U();
            }
        } else {
            restartComposer.K();
        }
        hi6 scope = restartComposer.j();
        if (scope != null) {
            // Re-runs QuestionnaireSeparator with the captured modifier, b16.a(changed | 1) and
            // the original defaults, ignoring the flags it is invoked with.
            final class SeparatorRestart extends yp3 implements is2 {
                final xh4 modifier;
                final int changed;
                final int defaults;

                public SeparatorRestart(xh4 modifier, int changed, int defaults) {
                    super(2);
                    this.modifier = modifier;
                    this.changed = changed;
                    this.defaults = defaults;
                }

                public final void invoke(p31 composer, int ignored) {
                    QuestionnaireSeparatorKt.QuestionnaireSeparator(modifier, composer, b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer, Object changedFlags) {
                    invoke((p31) composer, ((Number) changedFlags).intValue());
                    return dt7.a;
                }
            }
            scope.a(new SeparatorRestart(actualModifier, changed, defaults));
        }
    }
}
