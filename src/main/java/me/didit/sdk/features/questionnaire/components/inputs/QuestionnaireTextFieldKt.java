/*
 * Builds a short-answer or email questionnaire field whose keyboard type, capitalization and
 * fallback placeholder all depend on whether the question type is EMAIL. The placeholder text is
 * resolved once in the outer composer before the container is built. A PlaceholderDecoration then
 * captures that text and draws it only while text is empty. After the container's groups are
 * closed, a Recompose callback is registered on the current scope so the same arguments can be
 * replayed.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import kotlin.jvm.internal.Intrinsics;

import me.didit.sdk.R;
import me.didit.sdk.models.session.QuestionType;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.c21;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.f30;
import unnamed.g74;
import unnamed.hi6;
import unnamed.hx0;
import unnamed.i21;
import unnamed.i51;
import unnamed.is2;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.mi7;
import unnamed.nx6;
import unnamed.p31;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.so3;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.to3;
import unnamed.uo3;
import unnamed.ur2;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xh4;
import unnamed.yp3;

public final class QuestionnaireTextFieldKt {
    public static final void QuestionnaireTextField(QuestionnaireQuestion question, String text,
            ur2<? super String, dt7> onTextChange, boolean isError, p31 parentComposer, int changed, int defaults) {
        boolean showError;
        nx6 cursorBrush;


        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onTextChange, "onTextChange");
        p31 composer = parentComposer.g(28365768);
        // Bit value 8 in defaults marks isError as not supplied, giving showError = false; with
        // defaults = 0, isError is used as passed.
        if ((defaults & 8) != 0) {
            showError = false;
        } else {
            showError = isError;
        }
        if (a41.N()) {
            a41.V(28365768, changed, -1, "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTextField (QuestionnaireTextField.kt:39)");
        }
        // EMAIL selects uo3.b.c() and so3.b.b(), and every other type selects uo3.b.h() and
        // so3.b.c(); both values end up in the to3 passed to f30.b.
        int keyboardType = question.getType() == QuestionType.EMAIL ? uo3.b.c() : uo3.b.h();
        int capitalization = question.getType() == QuestionType.EMAIL ? so3.b.b() : so3.b.c();
        ThemeManager themeManager = ThemeManager.INSTANCE;
        qa6 shape = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
        String placeholder = question.getPlaceholder();
        // A null or empty question placeholder falls back to a resource string, the email one for
        // EMAIL and the short-answer one otherwise; for example, type EMAIL with placeholder ""
        // shows the email resource.
        if (placeholder == null || placeholder.length() <= 0) {
            placeholder = null;
        }
        // The resource lookup takes the composer, so it sits in its own group, which is closed
        // right after even when no lookup happened.
        composer.A(1297474238);
        if (placeholder == null) {
            if (question.getType() == QuestionType.EMAIL) {
                placeholder = m47.a(R.string.questionnaire_placeholder_email, composer, 0);
            } else {
                placeholder = m47.a(R.string.questionnaire_placeholder_short_answer, composer, 0);
            }
        }
        composer.S();
        // Red border when the answer is invalid, otherwise the border blends into the surface
        xh4 borderedModifier = b50.f(a.c(f.h(xh4.a_4, 0.0f, 1, null), themeManager.getSurface2_0d7_KjU(), shape), jv1.s(2), showError ? hx0.d(4293870660L) : themeManager.getSurface2_0d7_KjU(), shape);
        DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
        // The two padding arguments differ: medium spacing first, large spacing second.
        xh4 paddedModifier = e.j(borderedModifier, diditDimensions.getSpacingMD_D9Ej5fM(), diditDimensions.getSpacingLG_D9Ej5fM());
        composer.A(733328855);
        g74 measurePolicy = x50.j(e9.a_4.o(), false, composer, 0);
        composer.A(-1323940314);
        int compositeKeyHash = s21.a(composer, 0);
        i51 localMap = composer.p();
        l31.a nodeCompanion = l31.u;
        sr2<l31> nodeConstructor = nodeCompanion.a();
        ks2<rt6<l31>, p31, Integer, dt7> skippableUpdate = wq3.a(paddedModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(nodeConstructor);
        } else {
            composer.q();
        }
        p31 updater = du7.a(composer);
        du7.b(updater, measurePolicy, nodeCompanion.c());
        du7.b(updater, localMap, nodeCompanion.e());
        is2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is written only when e() is true, the same check that chose
        // E(nodeConstructor), or when the stored B() value differs from compositeKeyHash.
        if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
            updater.r(compositeKeyHash);
            updater.w(compositeKeyHash, setCompositeKeyHash);
        }
        skippableUpdate.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        b boxScope = b.a;


        // The field's modifier is built fresh from xh4.a_4, because paddedModifier was already
        // given to the container through wq3.a.
        xh4 fieldModifier = f.h(xh4.a_4, 0.0f, 1, null);
        DiditTypography diditTypography = DiditTypography.INSTANCE;
        // The text style is derived from the body typography with the pill text colour passed in,
        // and cursorBrush is built from that same colour.
        mi7 textStyle = mi7.c(diditTypography.getBody(), themeManager.getPillText_0d7_KjU(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        cursorBrush = new nx6(themeManager.getPillText_0d7_KjU(), null);
        // placeholder is reassigned above, so its final value is copied into a variable that is
        // never reassigned, which the nested class can capture.
        String placeholderText = placeholder;

        // Draws the placeholder behind the inner text field while the answer is empty
        final class PlaceholderDecoration extends yp3 implements ks2 {
            PlaceholderDecoration() {
                super(3);
            }

            public final void invoke(is2<? super p31, ? super Integer, dt7> innerTextField, p31 decorationComposer, int decorationChanged) {
                innerTextField.getClass();
                // Bits 1–3 of decorationChanged hold the flags for innerTextField; when they are 0
                // they become 4 if decorationComposer.D returns true, 2 otherwise.
                if ((decorationChanged & 0xe) == 0) {
                    decorationChanged |= decorationComposer.D(innerTextField) ? 4 : 2;
                }
                // Drawing is skipped only when the masked flags equal 18 and h() is true; for
                // example decorationChanged = 18 already has bit 1 set, so it stays 18, and 18 &
                // 0x5b = 18 leads to K() and an early return.
                if ((decorationChanged & 0x5b) == 18 && decorationComposer.h()) {
                    decorationComposer.K();
                    return;
                }
                if (a41.N()) {
                    a41.V(-293316776, decorationChanged, -1, "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTextField.<anonymous>.<anonymous> (QuestionnaireTextField.kt:80)");
                }
                decorationComposer.A(1834934503);
                // Checks the text captured from this call, so with one character or more only the
                // inner field is drawn.
                if (text.length() == 0) {
                    mi7 body = DiditTypography.INSTANCE.getBody();
                    long placeholderColor = ThemeManager.INSTANCE.getPlaceholder_0d7_KjU();
                    wg7.b(placeholderText, null, placeholderColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, body, decorationComposer, 0, 0, 65530);
                }
                decorationComposer.S();
                // The inner field is invoked whether or not the placeholder was drawn, and
                // receives only bits 1–3 of the flags.
                innerTextField.invoke(decorationComposer, decorationChanged & 0xe);
                if (a41.N()) {
                    a41.U();
                }
            }

            @Override
            public Object invoke(Object innerTextField, Object decorationComposer, Object decorationChanged) {
                invoke((is2) innerTextField, (p31) decorationComposer, ((Number) decorationChanged).intValue());
                return dt7.a;
            }
        }
        c21 decorationBox = i21.b(composer, -293316776, true, new PlaceholderDecoration());
        // The flags carry bits 4–6 and 7–9 of changed down to bits 1–3 and 4–6; for example
        // changed = 16 gives 2 | 100663680. The to3 built here takes capitalization first and
        // keyboardType third.
        f30.b(text, onTextChange, fieldModifier, false, false, textStyle, new to3(capitalization, false, keyboardType, 0, null, 26, null), null, true, 0, 0, null, null, null, cursorBrush, (ks2) decorationBox,
                composer, ((changed >> 3) & 14) | 100663680 | ((changed >> 3) & 112), 196608, 16024);

        // These four calls close, in reverse order, what A(733328855), A(-1323940314), H() and
        // A(2058660585) opened above.
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        if (a41.N()) {
            a41.U();
        }

        hi6 scope = composer.j();
        if (scope != null) {
            // Re-invokes this composable when the scope is recomposed
            final class Recompose extends yp3 implements is2 {
                Recompose() {
                    super(2);
                }

                public final void invoke(p31 recomposeComposer, int force) {
                    // Replays the call with showError in place of isError and with 1 ORed into
                    // changed before it goes through b16.a; defaults is passed on unchanged.
                    QuestionnaireTextFieldKt.QuestionnaireTextField(question, text, onTextChange, showError, recomposeComposer, b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object recomposeComposer, Object force) {
                    invoke((p31) recomposeComposer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            scope.a(new Recompose());
        }
    }
}
