/*
 * Draws the localized "Cancel" label for the second TextButton-style slot in the file upload
 * input. It follows the same skip check, trace pairing and wg7.b call as the OK label, and only
 * the string resource differs: R.string.common_cancel.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ks2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;
import unnamed.za6;

final class ComposableSingletons$QuestionnaireFileUploadKt$2 extends yp3 implements ks2 {
    public static final ComposableSingletons$QuestionnaireFileUploadKt$2 INSTANCE = new ComposableSingletons$QuestionnaireFileUploadKt$2();

    public ComposableSingletons$QuestionnaireFileUploadKt$2() {
        super(3);
    }

    public final void invoke(za6 TextButton, p31 $composer, int $changed) {
        int i = $changed;
        // Skip when nothing changed and the composer allows skipping
        if ((i & 81) == 16 && $composer.h()) {
            $composer.K();
            return;
        }
        // Key 910282574 matches the one ComposableSingletons$QuestionnaireFileUploadKt uses to
        // wrap this INSTANCE as lambda_2.
        if (a41.N()) {
            a41.V(910282574, i, -1, "me.didit.sdk.features.questionnaire.components.inputs.ComposableSingletons$QuestionnaireFileUploadKt.lambda-2.<anonymous> (QuestionnaireFileUpload.kt:252)");
        }
        wg7.b(m47.a(R.string.common_cancel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // A null o2 makes the unboxing throw, and the call always ends by returning dt7.a.
        invoke((za6) o, (p31) o1, ((Number) o2).intValue());
        return dt7.a;
    }
}
