/*
 * Draws a 23-unit icon with the content description "Remove", tinted with ThemeManager's pill-text
 * color. The icon comes from kq1.a applied to h83.a.a, and the size comes from f.r applied to
 * xh4.a_4 and jv1.s(23.0f). The shared INSTANCE is wrapped as lambda_5 under key -349607193.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.f83;
import unnamed.h83;
import unnamed.is2;
import unnamed.jv1;
import unnamed.kq1;
import unnamed.p31;
import unnamed.xh4;
import unnamed.yp3;

final class ComposableSingletons$QuestionnaireFileUploadKt$5 extends yp3 implements is2 {
    public static final ComposableSingletons$QuestionnaireFileUploadKt$5 INSTANCE = new ComposableSingletons$QuestionnaireFileUploadKt$5();

    public ComposableSingletons$QuestionnaireFileUploadKt$5() {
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
            a41.V(-349607193, i, -1, "me.didit.sdk.features.questionnaire.components.inputs.ComposableSingletons$QuestionnaireFileUploadKt.lambda-5.<anonymous> (QuestionnaireFileUpload.kt:328)");
        }
        // The "Remove" description is a fixed literal and is not read from resources like the
        // other texts, so it does not change with locale.
        f83.a(kq1.a(h83.a.a), "Remove", f.r(xh4.a_4, jv1.s(23.0f)), ThemeManager.INSTANCE.getPillText_0d7_KjU(), $composer, 432, 0);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // As in every two-argument bridge here, o is cast to p31 and o1 is unboxed.
        invoke((p31) o, ((Number) o1).intValue());
        return dt7.a;
    }
}
