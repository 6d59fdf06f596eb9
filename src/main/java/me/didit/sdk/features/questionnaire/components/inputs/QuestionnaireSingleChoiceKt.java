/*
 * Draws one single-choice questionnaire question with Jetpack Compose as a full-width column that
 * holds one rounded, clickable row per entry of question.getChoices(). Each row shows the choice
 * label and a circular RadioIndicator. A row counts as selected when tj3.a returns true for its
 * value and selectedValue. Tapping a row only hands that choice's value to onValueChange, so the
 * caller owns the selection and must pass it back in as selectedValue for the row to change. When
 * the selected choice reports getRequiresTextInput, a text field bound to additionalText and
 * onAdditionalTextChange appears under that row. After each pass, both functions register a small
 * class that can replay the same call with the same arguments.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.Iterator;
import java.util.List;

import me.didit.sdk.models.session.QuestionnaireChoice;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.b87;
import unnamed.bb6;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e50;
import unnamed.e9;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.je7;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.mi7;
import unnamed.p31;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.ty4;
import unnamed.ur2;
import unnamed.uy4;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.za6;

/**
 * Static holder for the two drawing functions. QuestionnaireSingleChoice calls RadioIndicator once
 * for every row it draws.
 */
public final class QuestionnaireSingleChoiceKt {
    /**
     * The changed argument packs three-bit fields per parameter: mask 14 is question, 112 is
     * selectedValue, 896 is additionalText, 7168 is onValueChange and 57344 is
     * onAdditionalTextChange. The code below tests those fields and shifts them onward.
     */
    public static final void QuestionnaireSingleChoice(QuestionnaireQuestion question, String selectedValue, String additionalText, ur2<? super String, dt7> onValueChange, ur2<? super String, dt7> onAdditionalTextChange, p31 composer, int changed) {
        int iValueOf;
        p31 composerStartRestartGroup = composer.g(-430999804);
        // The a41.V call here and the a41.U call near the end both depend on a41.N(), so they are
        // made as a pair or not at all.
        if (a41.N()) {
            iValueOf = changed;
            a41.V(-430999804, iValueOf, -1, "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSingleChoice (QuestionnaireSingleChoice.kt:44)");
        } else {
            iValueOf = changed;
        }
        xh4 modifierFillMaxWidth$default = f.h(xh4.a_4, 0.0F, 1, null);
        composerStartRestartGroup.A(-483455358);
        g74 measurePolicyColumn = gz0.a(ip.a.g(), e9.a_4.k(), composerStartRestartGroup, 0);
        composerStartRestartGroup.A(-1323940314);
        int iCurrentCompositeKeyHash = s21.a(composerStartRestartGroup, 0);
        i51 currentCompositionLocalMap = composerStartRestartGroup.p();
        l31.a companion = l31.u;
        sr2<l31> constructor = companion.a();
        ks2<rt6<l31>, p31, Integer, dt7> materializerOf = wq3.a(modifierFillMaxWidth$default);
        if (composerStartRestartGroup.i() == null) {
            s21.d();
        }
        composerStartRestartGroup.H();
        if (composerStartRestartGroup.e()) {
            composerStartRestartGroup.E(constructor);
        } else {
            composerStartRestartGroup.q();
        }
        p31 composerUpdater = du7.a(composerStartRestartGroup);
        du7.b(composerUpdater, measurePolicyColumn, companion.c());
        du7.b(composerUpdater, currentCompositionLocalMap, companion.e());
        is2 setCompositeKeyHash = companion.b();
        if (composerUpdater.e() || !tj3.a(composerUpdater.B(), iCurrentCompositeKeyHash)) {
            composerUpdater.r(iCurrentCompositeKeyHash);
            composerUpdater.w(iCurrentCompositeKeyHash, setCompositeKeyHash);
        }
        materializerOf.invoke(rt6.a(rt6.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
        composerStartRestartGroup.A(2058660585);
        jz0 columnScope = jz0.a;
        // When getChoices() returns null, the loop is skipped, but the groups opened before it are
        // still closed below, so the result is an empty column rather than an error.
        List<QuestionnaireChoice> choices = question.getChoices();
        composerStartRestartGroup.A(-414004463);
        if (choices != null) {
            Iterator<QuestionnaireChoice> it = choices.iterator();
            while (it.hasNext()) {
                QuestionnaireChoice next = it.next();
                // Each choice is compared on its own. If several choices carry the same value and
                // tj3.a matches it, all of them are drawn as selected, and each one can show its
                // own text field.
                boolean zAreEqual = tj3.a(next.getValue(), selectedValue);
                xh4 modifierFillMaxWidth$default2 = f.h(xh4.a_4, 0.0F, 1, null);
                DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
                // Every row spans the full width and gets spacingXS padding through e.k. The
                // remaining defaulted arguments are filled in by the mask 1.
                xh4 modifierPadding = e.k(modifierFillMaxWidth$default2, 0.0F, diditDimensions.getSpacingXS_D9Ej5fM(), 1, null);
                composerStartRestartGroup.A(-1150883265);
                // The click handler is remembered per choice and recreated when the callback or choice changes
                boolean zChanged = ((((iValueOf & 7168) ^ 3072) > 2048 && composerStartRestartGroup.D(onValueChange)) || (iValueOf & 3072) == 2048) | composerStartRestartGroup.T(next);
                Object objRememberedValue = composerStartRestartGroup.B();
                // A new ChoiceClickAction is built and stored only when zChanged is true or the
                // stored slot equals p31.a_4.a(). Otherwise the earlier instance is reused,
                // together with the callback and choice it captured.
                if (zChanged || objRememberedValue == p31.a_4.a()) {
                    // Zero-argument action that captures one callback and one choice. invoke()
                    // forwards choice.getValue() to the callback and returns dt7.a, so a tap
                    // reports the value, not the label.
                    final class ChoiceClickAction extends yp3 implements sr2 {
                        final ur2<? super String, dt7> onValueChange;
                        final QuestionnaireChoice choice;

                        public ChoiceClickAction(ur2<? super String, dt7> onValueChange, QuestionnaireChoice choice) {
                            super(0);
                            this.onValueChange = onValueChange;
                            this.choice = choice;
                        }

                        public final void invoke2() {
                            onValueChange.invoke(choice.getValue());
                        }

                        @Override
                        public Object invoke() {
                            invoke2();
                            return dt7.a;
                        }
                    }
                    objRememberedValue = new ChoiceClickAction(onValueChange, next);
                    composerStartRestartGroup.r(objRememberedValue);
                }
                composerStartRestartGroup.S();
                // The remembered action is the click handler, so the whole padded row, not just
                // the indicator, reacts to a tap.
                xh4 modifierClickable = b.d(modifierPadding, false, null, null, (sr2) objRememberedValue, 7, null);
                ThemeManager themeManager = ThemeManager.INSTANCE;
                // Row content: choice label followed by the radio indicator
                final class ChoiceRowContent extends yp3 implements is2 {
                    final QuestionnaireChoice choice;
                    final boolean isSelected;

                    public ChoiceRowContent(QuestionnaireChoice choice, boolean isSelected) {
                        super(2);
                        this.choice = choice;
                        this.isSelected = isSelected;
                    }

                    public final void invoke(p31 composer2, int i) {
                        // The skip test keeps bits 0, 1 and 3. For i=2, 2&11=2, so nothing is
                        // redrawn when composer2.h() is true. For i=3 or i=4, the result is 3 or
                        // 0, so the content is always laid out.
                        if ((i & 11) == 2 && composer2.h()) {
                            composer2.K();
                            return;
                        }
                        if (a41.N()) {
                            a41.V(410932165, i, -1, "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSingleChoice.<anonymous>.<anonymous>.<anonymous> (QuestionnaireSingleChoice.kt:58)");
                        }
                        xh4.a companion2 = xh4.a_4;
                        DiditDimensions dimensions = DiditDimensions.INSTANCE;
                        // Inner padding is spacingMD on every side through e.i. The row centres
                        // its children vertically through e9.a_4.i().
                        xh4 modifierPadding2 = e.i(companion2, dimensions.getSpacingMD_D9Ej5fM());
                        e9.c centerVertically = e9.a_4.i();
                        QuestionnaireChoice questionnaireChoice = choice;
                        boolean z = isSelected;
                        composer2.A(693286680);
                        g74 measurePolicyRow = xa6.b(ip.a.f(), centerVertically, composer2, 48);
                        composer2.A(-1323940314);
                        int iCurrentCompositeKeyHash2 = s21.a(composer2, 0);
                        i51 currentCompositionLocalMap2 = composer2.p();
                        l31.a companion3 = l31.u;
                        sr2<l31> constructor2 = companion3.a();
                        ks2<rt6<l31>, p31, Integer, dt7> materializerOf2 = wq3.a(modifierPadding2);
                        if (composer2.i() == null) {
                            s21.d();
                        }
                        composer2.H();
                        if (composer2.e()) {
                            composer2.E(constructor2);
                        } else {
                            composer2.q();
                        }
                        p31 composerUpdater2 = du7.a(composer2);
                        du7.b(composerUpdater2, measurePolicyRow, companion3.c());
                        du7.b(composerUpdater2, currentCompositionLocalMap2, companion3.e());
                        is2 setCompositeKeyHash2 = companion3.b();
                        if (composerUpdater2.e() || !tj3.a(composerUpdater2.B(), iCurrentCompositeKeyHash2)) {
                            composerUpdater2.r(iCurrentCompositeKeyHash2);
                            composerUpdater2.w(iCurrentCompositeKeyHash2, setCompositeKeyHash2);
                        }
                        materializerOf2.invoke(rt6.a(rt6.b(composer2)), composer2, 0);
                        composer2.A(2058660585);
                        bb6 rowScope = bb6.a;
                        String label = questionnaireChoice.getLabel();
                        mi7 body = DiditTypography.INSTANCE.getBody();
                        long pillText_0d7_KjU = ThemeManager.INSTANCE.getPillText_0d7_KjU();
                        // The label uses the body style in pillText colour. za6.b is applied with
                        // 1.0F, and the label is followed by a spacingSM-wide gap and the
                        // indicator, so the indicator comes after the text on every row.
                        wg7.b(label, za6.b(rowScope, companion2, 1.0F, false, 2, null), pillText_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer2, 0, 0, 65528);
                        by6.a(f.w(companion2, dimensions.getSpacingSM_D9Ej5fM()), composer2, 6);
                        // The indicator receives the isSelected value captured for this row, with
                        // changed set to 0, so RadioIndicator works out its own flag from
                        // selected.
                        QuestionnaireSingleChoiceKt.RadioIndicator(z, composer2, 0);
                        composer2.S();
                        composer2.u();
                        composer2.S();
                        composer2.S();
                        if (a41.N()) {
                            a41.U();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        invoke((p31) o, ((Number) o1).intValue());
                        return dt7.a;
                    }
                }
                qa6 shapeRoundedCorner = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
                // Each row is a b87.a surface in surface2 colour with radiusButton corners. The
                // key 410932165 given to i21.b is the same number ChoiceRowContent passes to
                // a41.V.
                b87.a(modifierClickable, shapeRoundedCorner, themeManager.getSurface2_0d7_KjU(), 0L, 0.0F, 0.0F, null, (is2) i21.b(composerStartRestartGroup, 410932165, true, new ChoiceRowContent(next, zAreEqual)), composerStartRestartGroup, 12582912, 120);
                // This group is opened for every row, whether or not the text field is shown, and
                // the S() call after the if closes it in both cases.
                composerStartRestartGroup.A(-550530171);
                // A selected choice that needs extra text shows an input field below it
                if (zAreEqual && next.getRequiresTextInput()) {
                    // Full-width field with padding values spacingXL and spacingXS, the other two
                    // set to zero. The mask 12 leaves those last two to their defaults.
                    xh4 modifierPadding2 = e.m(f.h(xh4.a_4, 0.0F, 1, null), diditDimensions.getSpacingXL_D9Ej5fM(), diditDimensions.getSpacingXS_D9Ej5fM(), 0.0F, 0.0F, 12, null);
                    // Copy of the body style where only the colour is replaced with pillText. The
                    // mask 16777214 keeps every other argument at its default.
                    mi7 textStyle = mi7.c(DiditTypography.INSTANCE.getBody(), themeManager.getPillText_0d7_KjU(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    qa6 shapeRoundedCorner2 = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
                    ty4 outlinedTextFieldDefaults = ty4.a_4;
                    long surface2_0d7_KjU = themeManager.getSurface2_0d7_KjU();
                    long surface2_0d7_KjU2 = themeManager.getSurface2_0d7_KjU();
                    long surface2_0d7_KjU3 = themeManager.getSurface2_0d7_KjU();
                    long surface2_0d7_KjU4 = themeManager.getSurface2_0d7_KjU();
                    // Four colour slots receive surface2 and one receives pillText, so the field
                    // sits on the same colour as the row above it. Every slot passed as 0L is left
                    // to the mask values at the end.
                    je7 textFieldColors = outlinedTextFieldDefaults.d(0L, 0L, 0L, 0L, surface2_0d7_KjU, surface2_0d7_KjU2, 0L, 0L,
                            themeManager.getPillText_0d7_KjU(), 0L, null, surface2_0d7_KjU3, surface2_0d7_KjU4, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, composerStartRestartGroup, 0, 0, 0, 0, 3072, 2147477199, 4095);
                    // The caller's flags are moved to the field's own argument positions.
                    // (iValueOf >> 6) & 14 moves the additionalText bits from mask 896 down to 14,
                    // and (iValueOf >> 9) & 112 moves onAdditionalTextChange from 57344 to 112.
                    // For example, 2048 becomes 32 after >>6 and is then dropped by & 14. The
                    // placeholder or label content is the shared lambda_1.
                    uy4.b(additionalText, onAdditionalTextChange, modifierPadding2, false, false, textStyle, null, ComposableSingletons$QuestionnaireSingleChoiceKt.INSTANCE.getLambda_1$sdk_core_release(), null, null, null, null, null, false, null, null, null, true, 0, 0, null, shapeRoundedCorner2, textFieldColors, composerStartRestartGroup, ((iValueOf >> 6) & 14) | 12583296 | ((iValueOf >> 9) & 112), 12582912, 0, 1965912);
                }
                composerStartRestartGroup.S();
            }
            dt7 unit = dt7.a;
        }
        composerStartRestartGroup.S();
        composerStartRestartGroup.S();
        composerStartRestartGroup.u();
        composerStartRestartGroup.S();
        composerStartRestartGroup.S();
        if (a41.N()) {
            a41.U();
        }
        // j() may return null. In that case nothing is registered and the function cannot be
        // replayed on its own.
        hi6 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.j();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Holds the six arguments of this call, so a later replay redraws with exactly the
            // same question, values, callbacks and flags.
            final class QuestionnaireSingleChoiceRecompose extends yp3 implements is2 {
                final QuestionnaireQuestion question;
                final String selectedValue;
                final String additionalText;
                final ur2<? super String, dt7> onValueChange;
                final ur2<? super String, dt7> onAdditionalTextChange;
                final int changed;

                public QuestionnaireSingleChoiceRecompose(QuestionnaireQuestion question, String selectedValue, String additionalText, ur2<? super String, dt7> onValueChange, ur2<? super String, dt7> onAdditionalTextChange, int changed) {
                    super(2);
                    this.question = question;
                    this.selectedValue = selectedValue;
                    this.additionalText = additionalText;
                    this.onValueChange = onValueChange;
                    this.onAdditionalTextChange = onAdditionalTextChange;
                    this.changed = changed;
                }

                public final void invoke(p31 composer2, int i) {
                    // changed | 1 sets the lowest bit on the stored flags. For example, 0 becomes
                    // 1, and 3072 becomes 3073.
                    QuestionnaireSingleChoiceKt.QuestionnaireSingleChoice(question, selectedValue, additionalText, onValueChange, onAdditionalTextChange, composer2, b16.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }
            }
            scopeUpdateScopeEndRestartGroup.a(new QuestionnaireSingleChoiceRecompose(question, selectedValue, additionalText, onValueChange, onAdditionalTextChange, changed));
        }
    }

    /**
     * Draws a 20-unit circle with a 2-unit border. The border is in full panel colour when
     * selected is true and faded otherwise, and a 10-unit panel-coloured dot is added in the
     * centre only when selected.
     */
    public static final void RadioIndicator(boolean selected, p31 composer, int changed) {
        int i2;
        p31 composer2;
        p31 composerStartRestartGroup = composer.g(-298007941);
        // If the caller did not fill in the selected field (changed & 14 == 0), the field is set
        // to 4 when composerStartRestartGroup.a(selected) returns true and to 2 otherwise. For
        // example, changed=0 gives i2=4 or i2=2.
        if ((changed & 14) == 0) {
            i2 = (composerStartRestartGroup.a(selected) ? 4 : 2) | changed;
        } else {
            i2 = changed;
        }
        // With i2=2, 2&11=2, so drawing is skipped when h() is true. With i2=4, 4&11=0, so the
        // circle is always drawn.
        if ((i2 & 11) == 2 && composerStartRestartGroup.h()) {
            composerStartRestartGroup.K();
            composer2 = composerStartRestartGroup;
        } else {
            if (a41.N()) {
                a41.V(-298007941, i2, -1, "me.didit.sdk.features.questionnaire.components.inputs.RadioIndicator (QuestionnaireSingleChoice.kt:99)");
            }
            // Fixed sizes that do not follow DiditDimensions: 20 for the ring and 2 for its
            // border, both converted through jv1.s. The fill is transparent, so the row's surface
            // colour shows through.
            xh4 modifierSize = f.r(xh4.a_4, jv1.s(20.0F));
            qa6 circleShape = ra6.f();
            long transparent = fx0.b.e();
            float borderWidth = jv1.s(2.0F);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // Inner dot, drawn only while selected
            final class RadioIndicatorContent extends yp3 implements is2 {
                final boolean selected;

                public RadioIndicatorContent(boolean selected) {
                    super(2);
                    this.selected = selected;
                }

                public final void invoke(p31 composer3, int i3) {
                    if ((i3 & 11) == 2 && composer3.h()) {
                        composer3.K();
                        return;
                    }
                    if (a41.N()) {
                        a41.V(721323222, i3, -1, "me.didit.sdk.features.questionnaire.components.inputs.RadioIndicator.<anonymous> (QuestionnaireSingleChoice.kt:106)");
                    }
                    e9 center = e9.a_4.e();
                    boolean z = selected;
                    composer3.A(733328855);
                    xh4.a companion2 = xh4.a_4;
                    // The box measure policy is built with centre alignment, so the 10-unit dot
                    // sits in the middle of the 20-unit ring.
                    g74 measurePolicyBox = x50.j(center, false, composer3, 6);
                    composer3.A(-1323940314);
                    int iCurrentCompositeKeyHash = s21.a(composer3, 0);
                    i51 currentCompositionLocalMap = composer3.p();
                    l31.a companion = l31.u;
                    sr2<l31> constructor = companion.a();
                    ks2<rt6<l31>, p31, Integer, dt7> materializerOf = wq3.a(companion2);
                    if (composer3.i() == null) {
                        s21.d();
                    }
                    composer3.H();
                    if (composer3.e()) {
                        composer3.E(constructor);
                    } else {
                        composer3.q();
                    }
                    p31 composerUpdater = du7.a(composer3);
                    du7.b(composerUpdater, measurePolicyBox, companion.c());
                    du7.b(composerUpdater, currentCompositionLocalMap, companion.e());
                    is2 setCompositeKeyHash = companion.b();
                    if (composerUpdater.e() || !tj3.a(composerUpdater.B(), iCurrentCompositeKeyHash)) {
                        composerUpdater.r(iCurrentCompositeKeyHash);
                        composerUpdater.w(iCurrentCompositeKeyHash, setCompositeKeyHash);
                    }
                    materializerOf.invoke(rt6.a(rt6.b(composer3)), composer3, 0);
                    composer3.A(2058660585);
                    androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
                    // This group wraps the if block, so it opens and closes whether or not the dot
                    // is drawn.
                    composer3.A(-1381890858);
                    if (z) {
                        // The inner dot is a circular b87.a surface in panel colour, and its
                        // content is the shared lambda_2.
                        b87.a(f.r(companion2, jv1.s(10.0F)), ra6.f(), ThemeManager.INSTANCE.getPanel_0d7_KjU(), 0L, 0.0F, 0.0F, null, ComposableSingletons$QuestionnaireSingleChoiceKt.INSTANCE.getLambda_2$sdk_core_release(), composer3, 12582918, 120);
                    }
                    composer3.S();
                    composer3.S();
                    composer3.u();
                    composer3.S();
                    composer3.S();
                    if (a41.N()) {
                        a41.U();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }
            }
            composer2 = composerStartRestartGroup;
            // Ring is full panel colour when selected, faded otherwise
            b87.a(modifierSize, circleShape, transparent, 0L, 0.0F, 0.0F, e50.a(borderWidth, selected ? themeManager.getPanel_0d7_KjU() : fx0.m(themeManager.getPanel_0d7_KjU(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null)), (is2) i21.b(composerStartRestartGroup, 721323222, true, new RadioIndicatorContent(selected)), composer2, 12583302, 56);
            if (a41.N()) {
                a41.U();
            }
        }
        // composer2 points to composerStartRestartGroup on both branches, so the replay is
        // registered even when drawing was skipped.
        hi6 scopeUpdateScopeEndRestartGroup = composer2.j();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class RadioIndicatorRecompose extends yp3 implements is2 {
                final boolean selected;
                final int changed;

                public RadioIndicatorRecompose(boolean selected, int changed) {
                    super(2);
                    this.selected = selected;
                    this.changed = changed;
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 composer3, int i3) {
                    // Redraws the indicator with the stored selected value, and changed gets its
                    // lowest bit set through b16.a, as in the outer replay.
                    QuestionnaireSingleChoiceKt.RadioIndicator(selected, composer3, b16.a(changed | 1));
                }
            }
            scopeUpdateScopeEndRestartGroup.a(new RadioIndicatorRecompose(selected, changed));
        }
    }
}
