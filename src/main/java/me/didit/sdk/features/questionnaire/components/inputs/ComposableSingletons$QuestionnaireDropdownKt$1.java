/*
 * Draws the localized placeholder text for the questionnaire dropdown's additional-text field. On
 * each call that is not skipped, invoke looks up the string resource with m47.a and passes it to
 * wg7.b, together with ThemeManager's placeholder color and DiditTypography's body style. One
 * stateless INSTANCE is shared by every caller, and ComposableSingletons$QuestionnaireDropdownKt
 * wraps it under key -807145878.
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

final class ComposableSingletons$QuestionnaireDropdownKt$1 extends yp3 implements is2 {
    public static final ComposableSingletons$QuestionnaireDropdownKt$1 INSTANCE = new ComposableSingletons$QuestionnaireDropdownKt$1();

    public ComposableSingletons$QuestionnaireDropdownKt$1() {
        // The arity of 2 matches the two parameters of the typed invoke below.
        super(2);
    }

    public final void invoke(p31 $composer, int $changed) {
        int i = $changed;
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        // The a41.V and a41.U calls stay paired under the same a41.N() check, and the key here
        // equals the one the holder passes to i21.c.
        if (a41.N()) {
            a41.V(-807145878, i, -1, "me.didit.sdk.features.questionnaire.components.inputs.ComposableSingletons$QuestionnaireDropdownKt.lambda-1.<anonymous> (QuestionnaireDropdown.kt:144)");
        }
        String a = m47.a(R.string.questionnaire_additional_text_placeholder, $composer, 0);
        mi7 body = DiditTypography.INSTANCE.getBody();
        wg7.b(a, null, ThemeManager.INSTANCE.getPlaceholder_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, $composer, 0, 0, 65530);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The boxed bridge unboxes o1 with intValue, so a null or non-Number argument throws
        // before anything is drawn; the bridge always returns dt7.a.
        invoke((p31) o, ((Number) o1).intValue());
        return dt7.a;
    }
}
