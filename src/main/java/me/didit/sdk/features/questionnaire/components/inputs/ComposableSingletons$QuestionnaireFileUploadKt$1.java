/*
 * Draws the localized "OK" label as content for a three-argument slot that receives a za6 value
 * named TextButton. Each call that is not skipped reads R.string.common_ok through m47.a and
 * passes it to wg7.b with default styling.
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

final class ComposableSingletons$QuestionnaireFileUploadKt$1 extends yp3 implements ks2 {
    public static final ComposableSingletons$QuestionnaireFileUploadKt$1 INSTANCE = new ComposableSingletons$QuestionnaireFileUploadKt$1();

    public ComposableSingletons$QuestionnaireFileUploadKt$1() {
        super(3);
    }

    public final void invoke(za6 TextButton, p31 $composer, int $changed) {
        int i = $changed;
        // Skip when nothing changed and the composer allows skipping
        if ((i & 81) == 16 && $composer.h()) {
            $composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-1304101044, i, -1, "me.didit.sdk.features.questionnaire.components.inputs.ComposableSingletons$QuestionnaireFileUploadKt.lambda-1.<anonymous> (QuestionnaireFileUpload.kt:250)");
        }
        // No color or style argument is given here, unlike the placeholder lambdas, so the
        // defaults passed to wg7.b apply.
        wg7.b(m47.a(R.string.common_ok, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The three-argument bridge casts o to za6 and o1 to p31 and unboxes o2, so a wrong type
        // or a null o2 throws.
        invoke((za6) o, (p31) o1, ((Number) o2).intValue());
        return dt7.a;
    }
}
