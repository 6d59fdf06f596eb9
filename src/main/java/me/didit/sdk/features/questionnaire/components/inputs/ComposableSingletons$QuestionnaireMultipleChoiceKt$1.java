/*
 * Draws the "provide details" placeholder for the multiple-choice input. Each call that is not
 * skipped reads R.string.questionnaire_placeholder_provide_details through m47.a and passes it to
 * wg7.b with ThemeManager's placeholder color and DiditTypography's body style. The single-choice
 * input's lambda_1 draws the same resource, with its own key and class.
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

final class ComposableSingletons$QuestionnaireMultipleChoiceKt$1 extends yp3 implements is2 {
    public static final ComposableSingletons$QuestionnaireMultipleChoiceKt$1 INSTANCE = new ComposableSingletons$QuestionnaireMultipleChoiceKt$1();

    public ComposableSingletons$QuestionnaireMultipleChoiceKt$1() {
        super(2);
    }

    public final void invoke(p31 $composer, int $changed) {
        int i = $changed;
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        // Key -485587415 must stay equal to the key used for lambda_1 in
        // ComposableSingletons$QuestionnaireMultipleChoiceKt.
        if (a41.N()) {
            a41.V(-485587415, i, -1, "me.didit.sdk.features.questionnaire.components.inputs.ComposableSingletons$QuestionnaireMultipleChoiceKt.lambda-1.<anonymous> (QuestionnaireMultipleChoice.kt:84)");
        }
        String a = m47.a(R.string.questionnaire_placeholder_provide_details, $composer, 0);
        mi7 body = DiditTypography.INSTANCE.getBody();
        // The color and style arguments are read from their singletons on each call, so a theme
        // change shows up on the next call that is not skipped.
        wg7.b(a, null, ThemeManager.INSTANCE.getPlaceholder_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, $composer, 0, 0, 65530);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The bridge throws if o1 is null or not a Number.
        invoke((p31) o, ((Number) o1).intValue());
        return dt7.a;
    }
}
