/*
 * Draws the localized placeholder text inside the file password field. It styles the text like the
 * other placeholders, with ThemeManager's placeholder color and DiditTypography's body style, and
 * passes both to wg7.b. The shared INSTANCE is wrapped as lambda_4 under key -1097942206.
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

final class ComposableSingletons$QuestionnaireFileUploadKt$4 extends yp3 implements is2 {
    public static final ComposableSingletons$QuestionnaireFileUploadKt$4 INSTANCE = new ComposableSingletons$QuestionnaireFileUploadKt$4();

    public ComposableSingletons$QuestionnaireFileUploadKt$4() {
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
            a41.V(-1097942206, i, -1, "me.didit.sdk.features.questionnaire.components.inputs.ComposableSingletons$QuestionnaireFileUploadKt.lambda-4.<anonymous> (QuestionnaireFileUpload.kt:230)");
        }
        // The resource is resolved before the style, and both are read on every call that is not
        // skipped.
        String a = m47.a(R.string.questionnaire_file_password_placeholder, $composer, 0);
        mi7 body = DiditTypography.INSTANCE.getBody();
        // The placeholder color goes in the third argument and body goes in the seventeenth, which
        // is where this call differs from the plain title text.
        wg7.b(a, null, ThemeManager.INSTANCE.getPlaceholder_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, $composer, 0, 0, 65530);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // A null o1 throws during unboxing, and any successful call returns dt7.a.
        invoke((p31) o, ((Number) o1).intValue());
        return dt7.a;
    }
}
