/*
 * Draws the "provide details" placeholder for the single-choice input. It uses the same resource,
 * placeholder color and body style as the multiple-choice placeholder, and passes them to wg7.b.
 * The shared INSTANCE is wrapped as lambda_1 under key -1165780756.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.mi7;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;

final class ComposableSingletons$QuestionnaireSingleChoiceKt$1 extends yp3 implements is2 {
    public static final ComposableSingletons$QuestionnaireSingleChoiceKt$1 INSTANCE = new ComposableSingletons$QuestionnaireSingleChoiceKt$1();

    public ComposableSingletons$QuestionnaireSingleChoiceKt$1() {
        super(2);
    }

    public final void invoke(p31 $composer, int $changed) {
        int i = $changed;
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-1165780756, i, -1, "me.didit.sdk.features.questionnaire.components.inputs.ComposableSingletons$QuestionnaireSingleChoiceKt.lambda-1.<anonymous> (QuestionnaireSingleChoice.kt:81)");
        }
        // The lookup happens before the trace is closed, so the text is resolved inside the traced
        // region.
        String a = m47.a(R.string.questionnaire_placeholder_provide_details, $composer, 0);
        mi7 body = DiditTypography.INSTANCE.getBody();
        wg7.b(a, null, ThemeManager.INSTANCE.getPlaceholder_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, $composer, 0, 0, 65530);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // A null or non-Number o1 makes the cast or unboxing throw, and a successful call returns
        // dt7.a.
        invoke((p31) o, ((Number) o1).intValue());
        return dt7.a;
    }
}
