/*
 * Draws the localized title text for the file password prompt. Each call that is not skipped
 * resolves R.string.questionnaire_file_password_title with m47.a and passes it to wg7.b with
 * default color and style. The shared INSTANCE is wrapped as lambda_3 under key -1767449646.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;

final class ComposableSingletons$QuestionnaireFileUploadKt$3 extends yp3 implements is2 {
    public static final ComposableSingletons$QuestionnaireFileUploadKt$3 INSTANCE = new ComposableSingletons$QuestionnaireFileUploadKt$3();

    public ComposableSingletons$QuestionnaireFileUploadKt$3() {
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
            a41.V(-1767449646, i, -1, "me.didit.sdk.features.questionnaire.components.inputs.ComposableSingletons$QuestionnaireFileUploadKt.lambda-3.<anonymous> (QuestionnaireFileUpload.kt:222)");
        }
        // The string is looked up again on every call that is not skipped, so it follows the
        // current resource configuration.
        wg7.b(m47.a(R.string.questionnaire_file_password_title, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The bridge needs o1 to be a non-null Number.
        invoke((p31) o, ((Number) o1).intValue());
        return dt7.a;
    }
}
