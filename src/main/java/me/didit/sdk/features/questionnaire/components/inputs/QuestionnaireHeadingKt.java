/*
 * Renders a question's heading as a full-width column. The title is always drawn in the primary
 * theme color, using the headline style with one field replaced by cp2.b.d(). A 4-unit spacer and
 * the description, in the secondary color and body style, follow only when the description is
 * non-empty. After drawing, if restartComposer.j() returns a scope, a HeadingRestart holding the
 * same question, resolved modifier, changed and defaults is passed to it, so the heading can be
 * drawn again from those inputs alone.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.by6;
import unnamed.cp2;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.mi7;
import unnamed.p31;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.xh4;
import unnamed.yp3;

public final class QuestionnaireHeadingKt {
    public static final void QuestionnaireHeading(QuestionnaireQuestion question, xh4 modifier, p31 composer, int changed, int defaults) {
        xh4 actualModifier;
        // Fails with NullPointerException on a null question before anything is drawn.
        question.getClass();
        p31 restartComposer = composer.g(-967949701);
        // Bit value 2 of defaults makes the passed modifier be ignored in favour of xh4.a_4.
        // HeadingRestart later receives the resolved modifier and the same defaults, so a re-run
        // reaches the same choice.
        if ((defaults & 2) != 0) {
            actualModifier = xh4.a_4;
        } else {
            actualModifier = modifier;
        }
        if (a41.N()) {
            a41.V(-967949701, changed, -1, "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireHeading (QuestionnaireHeading.kt:25)");
        }
        // The column always takes f.h of the resolved modifier before jv1.s(16) is applied through
        // e.m, so a caller's modifier is extended rather than replaced.
        xh4 columnModifier = e.m(f.h(actualModifier, 0.0f, 1, null), 0.0f, jv1.s(16), 0.0f, 0.0f, 13, null);
        restartComposer.A(-483455358);
        g74 measurePolicy = gz0.a(ip.a.g(), e9.a_4.k(), restartComposer, 0);
        restartComposer.A(-1323940314);
        int compositeKeyHash = s21.a(restartComposer, 0);
        i51 localMap = restartComposer.p();
        l31.a nodeFactory = l31.u;
        sr2<l31> constructor = nodeFactory.a();
        ks2<rt6<l31>, p31, Integer, dt7> skippableUpdate = wq3.a(columnModifier);
        if (restartComposer.i() == null) {
            s21.d();
        }
        restartComposer.H();
        if (restartComposer.e()) {
            restartComposer.E(constructor);
        } else {
            restartComposer.q();
        }
        p31 updater = du7.a(restartComposer);
        du7.b(updater, measurePolicy, nodeFactory.c());
        du7.b(updater, localMap, nodeFactory.e());
        is2 setCompositeKeyHash = nodeFactory.b();
        if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
            updater.r(compositeKeyHash);
            updater.w(compositeKeyHash, setCompositeKeyHash);
        }
        skippableUpdate.invoke(rt6.a(rt6.b(restartComposer)), restartComposer, 0);
        restartComposer.A(2058660585);
        jz0 columnScope = jz0.a;
        String title = question.getTitle();
        DiditTypography typography = DiditTypography.INSTANCE;
        // 16777211 is 0xFFFFFB, all low 24 bits set except bit value 4. That is the bit for the
        // third argument after the style, cp2.b.d(), which is the only argument here that is not a
        // placeholder.
        mi7 titleStyle = mi7.c(typography.getHeadline(), 0L, 0L, cp2.b.d(), null, null, null, null, 0L, null, null, null, 0L,
                null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
        ThemeManager manager = ThemeManager.INSTANCE;
        wg7.b(title, null, manager.getPrimary_0d7_KjU(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 65530);
        // An empty description is treated as absent.
        String description = question.getDescription();
        if (description == null || description.length() <= 0) {
            description = null;
        }
        // The spacer and description are both inside this branch, so a question with only a title
        // has no gap under it.
        restartComposer.A(-780125806);
        if (description != null) {
            by6.a(f.i(xh4.a_4, jv1.s(4)), restartComposer, 6);
            wg7.b(description, null, manager.getSecondary_0d7_KjU(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, typography.getBody(), restartComposer, 0, 0, 65530);
        }
        restartComposer.S();
        restartComposer.S();
        restartComposer.u();
        restartComposer.S();
        restartComposer.S();
        if (a41.N()) {
            a41.U();
        }
        hi6 scope = restartComposer.j();
        if (scope != null) {
            // Captures the resolved modifier rather than the raw argument. Invoking it ignores its
            // second argument and calls QuestionnaireHeading again with b16.a(changed | 1) and the
            // original defaults.
            final class HeadingRestart extends yp3 implements is2 {
                final QuestionnaireQuestion question;
                final xh4 modifier;
                final int changed;
                final int defaults;

                public HeadingRestart(QuestionnaireQuestion question, xh4 modifier, int changed, int defaults) {
                    super(2);
                    this.question = question;
                    this.modifier = modifier;
                    this.changed = changed;
                    this.defaults = defaults;
                }

                public final void invoke(p31 composer, int ignored) {
                    QuestionnaireHeadingKt.QuestionnaireHeading(question, modifier, composer, b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer, Object changedFlags) {
                    invoke((p31) composer, ((Number) changedFlags).intValue());
                    return dt7.a;
                }
            }
            scope.a(new HeadingRestart(question, actualModifier, changed, defaults));
        }
    }
}
