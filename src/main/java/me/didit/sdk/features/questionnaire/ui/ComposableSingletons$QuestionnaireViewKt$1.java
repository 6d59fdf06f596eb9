/*
 * Draws the small "Dismiss" icon used by the questionnaire view, 14 units in size and tinted with
 * the theme's secondary colour. One shared INSTANCE is kept, and
 * ComposableSingletons$QuestionnaireViewKt wraps it once for reuse.
 */
package me.didit.sdk.features.questionnaire.ui;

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

final class ComposableSingletons$QuestionnaireViewKt$1 extends yp3 implements is2 {
    public static final ComposableSingletons$QuestionnaireViewKt$1 INSTANCE = new ComposableSingletons$QuestionnaireViewKt$1();

    public ComposableSingletons$QuestionnaireViewKt$1() {
        super(2);
    }

    @Override // unnamed.is2
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((p31) composerArg, ((Number) changedArg).intValue());
        return dt7.a;
    }

    /**
     * When the condition on changed and composer.h() holds, it calls composer.K() and returns
     * without drawing the icon. Otherwise it draws the icon with the content description
     * "Dismiss".
     */
    public final void invoke(p31 composer, int changed) {
        if ((changed & 11) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(2127266740, changed, -1, "me.didit.sdk.features.questionnaire.ui.ComposableSingletons$QuestionnaireViewKt.lambda-1.<anonymous> (QuestionnaireView.kt:297)");
        }
        ec3 icon = mv0.a(h83.a.a);
        f83.a(icon, "Dismiss", f.r(xh4.a_4, jv1.s(14.0f)), ThemeManager.INSTANCE.getSecondary_0d7_KjU(), composer, 432, 0);
        if (a41.N()) {
            a41.U();
        }
    }
}
