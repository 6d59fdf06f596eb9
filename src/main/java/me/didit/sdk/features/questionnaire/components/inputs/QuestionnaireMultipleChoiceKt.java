/*
 * Renders a multiple-choice question as a full-width column with one clickable surface row per
 * entry of question.getChoices(). Selection state belongs to the caller. selectedValues decides
 * which rows show as checked, and a click hands onValuesChange a list computed from that value and
 * the choice's value. When a checked choice requires text input, a text field bound to
 * additionalText and onAdditionalTextChange is placed under its row. Each row draws its state with
 * CheckboxIndicator, a 20-unit box that shows a check mark only when checked.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.Collection;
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
import unnamed.ec3;
import unnamed.ex0;
import unnamed.f83;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.h83;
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
import unnamed.ss0;
import unnamed.tj3;
import unnamed.ty4;
import unnamed.ur2;
import unnamed.uy4;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.za6;

public final class QuestionnaireMultipleChoiceKt {
    public static final void QuestionnaireMultipleChoice(QuestionnaireQuestion question, List<String> selectedValues, String additionalText, ur2<? super List<String>, dt7> onValuesChange, ur2<? super String, dt7> onAdditionalTextChange, p31 composer, int changed) {
        // Each of the five object arguments is checked here, so a null one throws
        // NullPointerException before anything is drawn.
        question.getClass();
        selectedValues.getClass();
        additionalText.getClass();
        onValuesChange.getClass();
        onAdditionalTextChange.getClass();
        p31 restartComposer = composer.g(1264270913);
        if (a41.N()) {
            a41.V(1264270913, changed, -1, "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireMultipleChoice (QuestionnaireMultipleChoice.kt:45)");
        }
        xh4 columnModifier = f.h(xh4.a_4, 0.0f, 1, null);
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
        List<QuestionnaireChoice> choices = question.getChoices();
        restartComposer.A(-1893545346);
        // A null choices list skips the loop entirely; the column is still emitted, just empty.
        if (choices != null) {
            for (QuestionnaireChoice next : choices) {
                // Membership is looked up by value, so choices sharing a value all show as checked
                // together. This flag is a snapshot: ToggleChoice and ChoiceRowContent both
                // capture it for this pass.
                boolean contains = selectedValues.contains(next.getValue());
                xh4.a companion = xh4.a_4;
                xh4 fullWidth = f.h(companion, 0.0f, 1, null);
                DiditDimensions dimensions = DiditDimensions.INSTANCE;

                // Adds the choice to or removes it from the selected values.
                final class ToggleChoice extends yp3 implements sr2 {
                    final ur2<List<String>, dt7> onValuesChange;
                    final boolean isSelected;
                    final List<String> selectedValues;
                    final QuestionnaireChoice choice;

                    public ToggleChoice(ur2<? super List<String>, dt7> onValuesChange, boolean isSelected,
                            List<String> selectedValues, QuestionnaireChoice choice) {
                        super(0);
                        // The cast only narrows the wildcard type so the field can be invoked with
                        // a List<String>; generic casts are unchecked, so nothing is tested at
                        // runtime.
                        this.onValuesChange = (ur2<List<String>, dt7>) (ur2) onValuesChange;
                        this.isSelected = isSelected;
                        this.selectedValues = selectedValues;
                        this.choice = choice;
                    }

                    /**
                     * A row that was selected sends its value through ex0.q0, and one that was not
                     * goes through ex0.s0. Both calls take the current list and this choice's
                     * value, and the returned list reaches onValuesChange in a single call. For
                     * example, with selectedValues [a, b], clicking the row for b calls ex0.q0([a,
                     * b], b). Two clicks before the caller supplies new values both work from the
                     * same captured list and flag.
                     */
                    public final void invokeToggle() {
                        onValuesChange.invoke(isSelected ? ex0.q0((Iterable) selectedValues, choice.getValue())
                                : ex0.s0((Collection) selectedValues, choice.getValue()));
                    }

                    @Override
                    public Object invoke() {
                        invokeToggle();
                        return dt7.a;
                    }
                }
                // Each row gets its own ToggleChoice built from this choice and its snapshot, so a
                // click only ever reports a change for this row's value.
                xh4 clickableModifier = b.d(e.k(fullWidth, 0.0f, dimensions.getSpacingXS_D9Ej5fM(), 1, null), false, null, null,
                        new ToggleChoice(onValuesChange, contains, selectedValues, next), 7, null);
                ThemeManager themeManager = ThemeManager.INSTANCE;

                // Row with the choice label and its checkbox.
                final class ChoiceRowContent extends yp3 implements is2 {
                    final QuestionnaireChoice choice;
                    final boolean isSelected;

                    public ChoiceRowContent(QuestionnaireChoice choice, boolean isSelected) {
                        super(2);
                        this.choice = choice;
                        this.isSelected = isSelected;
                    }

                    public final void invoke(p31 composer, int changed) {
                        // When the low flag bits equal 2 and composer.h() is true, the row body is
                        // not redrawn; composer.K() is called instead and the method returns
                        // early.
                        if ((changed & 0xb) == 2 && composer.h()) {
                            composer.K();
                            return;
                        }
                        if (a41.N()) {
                            a41.V(-1387925822, changed, -1,
                                    "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireMultipleChoice.<anonymous>.<anonymous>.<anonymous> (QuestionnaireMultipleChoice.kt:61)");
                        }
                        xh4.a companion = xh4.a_4;
                        DiditDimensions dimensions = DiditDimensions.INSTANCE;
                        xh4 rowModifier = e.i(companion, dimensions.getSpacingMD_D9Ej5fM());
                        e9.c verticalAlignment = e9.a_4.i();
                        QuestionnaireChoice rowChoice = choice;
                        boolean selected = isSelected;
                        composer.A(693286680);
                        g74 measurePolicy = xa6.b(ip.a.f(), verticalAlignment, composer, 48);
                        composer.A(-1323940314);
                        int compositeKeyHash = s21.a(composer, 0);
                        i51 localMap = composer.p();
                        l31.a nodeFactory = l31.u;
                        sr2<l31> constructor = nodeFactory.a();
                        ks2<rt6<l31>, p31, Integer, dt7> skippableUpdate = wq3.a(rowModifier);
                        if (composer.i() == null) {
                            s21.d();
                        }
                        composer.H();
                        if (composer.e()) {
                            composer.E(constructor);
                        } else {
                            composer.q();
                        }
                        p31 updater = du7.a(composer);
                        du7.b(updater, measurePolicy, nodeFactory.c());
                        du7.b(updater, localMap, nodeFactory.e());
                        is2 setCompositeKeyHash = nodeFactory.b();
                        if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
                            updater.r(compositeKeyHash);
                            updater.w(compositeKeyHash, setCompositeKeyHash);
                        }
                        skippableUpdate.invoke(rt6.a(rt6.b(composer)), composer, 0);
                        composer.A(2058660585);
                        bb6 rowScope = bb6.a;
                        String label = rowChoice.getLabel();
                        mi7 body = DiditTypography.INSTANCE.getBody();
                        long pillText = ThemeManager.INSTANCE.getPillText_0d7_KjU();
                        // The label takes za6.b(rowScope, companion, 1.0F, ...) as its modifier
                        // and is drawn in the pill-text color with the body style. A spacer of
                        // spacingSM and the checkbox follow it.
                        wg7.b(label, za6.b(rowScope, companion, 1.0F, false, 2, null), pillText, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65528);
                        by6.a(f.w(companion, dimensions.getSpacingSM_D9Ej5fM()), composer, 6);
                        // Passing 0 as the flags leaves CheckboxIndicator to compare checked
                        // itself through restartComposer.a, instead of relying on flags from this
                        // row.
                        QuestionnaireMultipleChoiceKt.CheckboxIndicator(selected, composer, 0);
                        composer.S();
                        composer.u();
                        composer.S();
                        composer.S();
                        if (a41.N()) {
                            a41.U();
                        }
                    }

                    @Override
                    public Object invoke(Object composer, Object changedFlags) {
                        invoke((p31) composer, ((Number) changedFlags).intValue());
                        return dt7.a;
                    }
                }
                // Each row is a b87.a surface with button-radius corners and the surface2 color.
                // The row content is wrapped by i21.b under key -1387925822, the same key its own
                // trace call uses.
                b87.a(clickableModifier, ra6.c(themeManager.getRadiusButton_D9Ej5fM()), themeManager.getSurface2_0d7_KjU(), 0, 0.0f, 0.0f, null,
                        (is2) i21.b(restartComposer, -1387925822, true, new ChoiceRowContent(next, contains)), restartComposer, 12582912, 120);
                restartComposer.A(-123568275);
                // Selected choices that need extra text get an input field below them.
                if (contains && next.getRequiresTextInput()) {
                    // The field is placed under the row, with spacingXL and spacingXS passed to
                    // e.m around a full-width modifier.
                    xh4 fieldModifier = e.m(f.h(companion, 0.0f, 1, null), dimensions.getSpacingXL_D9Ej5fM(), dimensions.getSpacingXS_D9Ej5fM(), 0.0f, 0.0f, 12, null);
                    mi7 textStyle = mi7.c(DiditTypography.INSTANCE.getBody(), themeManager.getPillText_0d7_KjU(), 0L, null, null,
                            null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0,
                            0, null, 16777214, null);
                    qa6 shape = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
                    ty4 defaults = ty4.a_4;
                    // All four variables hold the surface2 value the row surface also uses, so the
                    // slots they fill in defaults.d cannot differ from the row's color or from
                    // each other.
                    long surfaceFocused = themeManager.getSurface2_0d7_KjU();
                    long surfaceUnfocused = themeManager.getSurface2_0d7_KjU();
                    long indicatorFocused = themeManager.getSurface2_0d7_KjU();
                    long indicatorUnfocused = themeManager.getSurface2_0d7_KjU();
                    je7 colors = defaults.d(0L, 0L, 0L, 0L, surfaceFocused, surfaceUnfocused, 0L, 0L,
                            themeManager.getPillText_0d7_KjU(), 0L, null, indicatorFocused, indicatorUnfocused, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, restartComposer, 0, 0, 0, 0, 3072, 2147477199, 4095);
                    // Every field shows the one additionalText string, so with several
                    // text-requiring choices checked, typing in one changes what all of them show.
                    // The first flag value merges 0xc00180 with bits 7–9 of changed moved down to
                    // bits 1–3 and bits 13–15 moved to bits 4–6. With changed = 0 it is exactly
                    // 0xc00180.
                    uy4.b(additionalText, onAdditionalTextChange, fieldModifier, false, false, textStyle, null,
                            ComposableSingletons$QuestionnaireMultipleChoiceKt.INSTANCE.getLambda_1$sdk_core_release(),
                            null, null, null, null, null, false, null, null, null, true, 0, 0, null, shape, colors, restartComposer,
                            changed >> 6 & 0xe | 0xc00180 | changed >> 9 & 0x70, 12582912, 0, 1965912);
                }
                restartComposer.S();
            }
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
            // Keeps every argument and the caller's original changed. Invoking it ignores its
            // second argument and calls QuestionnaireMultipleChoice again with b16.a(changed | 1).
            final class MultipleChoiceRestart extends yp3 implements is2 {
                final QuestionnaireQuestion question;
                final List<String> selectedValues;
                final String additionalText;
                final ur2<List<String>, dt7> onValuesChange;
                final ur2<String, dt7> onAdditionalTextChange;
                final int changed;

                public MultipleChoiceRestart(QuestionnaireQuestion question, List<String> selectedValues, String additionalText,
                        ur2<? super List<String>, dt7> onValuesChange, ur2<? super String, dt7> onAdditionalTextChange, int changed) {
                    super(2);
                    this.question = question;
                    this.selectedValues = selectedValues;
                    this.additionalText = additionalText;
                    this.onValuesChange = (ur2<List<String>, dt7>) (ur2) onValuesChange;
                    this.onAdditionalTextChange = (ur2<String, dt7>) onAdditionalTextChange;
                    this.changed = changed;
                }

                public final void invoke(p31 composer, int ignored) {
                    QuestionnaireMultipleChoiceKt.QuestionnaireMultipleChoice(question, selectedValues,
                            additionalText, onValuesChange, onAdditionalTextChange, composer, b16.a(changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object changedFlags) {
                    invoke((p31) composer, ((Number) changedFlags).intValue());
                    return dt7.a;
                }
            }
            scope.a(new MultipleChoiceRestart(question, selectedValues, additionalText, onValuesChange, onAdditionalTextChange, changed));
        }
    }

    /**
     * Draws the 20-unit checkbox used by each choice row. The caller's flags are trusted only when
     * they already carry bits in 14; otherwise checked is compared through restartComposer.a.
     */
    public static final void CheckboxIndicator(boolean checked, p31 composer, int changed) {
        p31 restartComposer = composer.g(-1446636841);
        int dirty;
        if ((changed & 14) == 0) {
            // dirty gets 4 when restartComposer.a(checked) is true and 2 otherwise, ORed into
            // changed. For example, changed 0 with a false result gives dirty 2.
            dirty = (restartComposer.a(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Drawing happens unless (dirty & 11) equals 2 and restartComposer.h() is true. With dirty
        // 2 from the example above, the box is drawn only if h() returns false.
        if ((dirty & 11) != 2 || !restartComposer.h()) {
            if (a41.N()) {
                a41.V(-1446636841, dirty, -1, "me.didit.sdk.features.questionnaire.components.inputs.CheckboxIndicator (QuestionnaireMultipleChoice.kt:102)");
            }

            // Draws the check mark when the box is checked.
            final class CheckmarkContent extends yp3 implements is2 {
                final boolean checked;

                public CheckmarkContent(boolean checked) {
                    super(2);
                    this.checked = checked;
                }

                public final void invoke(p31 composer, int changed) {
                    if ((changed & 0xb) == 2 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (a41.N()) {
                        a41.V(-451505828, changed, -1,
                                "me.didit.sdk.features.questionnaire.components.inputs.CheckboxIndicator.<anonymous> (QuestionnaireMultipleChoice.kt:109)");
                    }
                    // Only a checked box draws the 14-unit icon, inset by 1 unit through e.i. An
                    // unchecked box draws nothing inside it.
                    if (checked) {
                        ec3 icon = ss0.a(h83.a.a);
                        long tint = fx0.b.g();
                        f83.a(icon, null, e.i(f.r(xh4.a_4, jv1.s(14.0F)), jv1.s(1.0F)), tint, composer, 3504, 0);
                    }
                    if (a41.N()) {
                        a41.U();
                    }
                }

                @Override
                public Object invoke(Object composer, Object changedFlags) {
                    invoke((p31) composer, ((Number) changedFlags).intValue());
                    return dt7.a;
                }
            }
            // The border is always 1 unit in the panel color. The fill is the panel color when
            // checked and fx0.b.e() otherwise, so only the fill shows the state. 12582918 and 56
            // are the flag arguments handed to b87.a.
            b87.a(f.r(xh4.a_4, jv1.s(20)), ra6.c(jv1.s(4)), checked ? ThemeManager.INSTANCE.getPanel_0d7_KjU() : fx0.b.e(), 0, 0.0f, 0.0f,
                    e50.a(jv1.s(1), ThemeManager.INSTANCE.getPanel_0d7_KjU()),
                    (is2) i21.b(restartComposer, -451505828, true, new CheckmarkContent(checked)), restartComposer, 12582918, 56);
            if (a41.N()) {
                a41.U();
            }
        } else {
            // On the skip path nothing is drawn, but the restart wrapper below is still created
            // with the same arguments.
            restartComposer.K();
        }
        hi6 scope = restartComposer.j();
        if (scope != null) {
            // Re-runs CheckboxIndicator with the captured checked value and b16.a(changed | 1),
            // ignoring the flags it is invoked with.
            final class CheckboxRestart extends yp3 implements is2 {
                final boolean checked;
                final int changed;

                public CheckboxRestart(boolean checked, int changed) {
                    super(2);
                    this.checked = checked;
                    this.changed = changed;
                }

                @Override
                public Object invoke(Object composer, Object changedFlags) {
                    invoke((p31) composer, ((Number) changedFlags).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 composer, int ignored) {
                    QuestionnaireMultipleChoiceKt.CheckboxIndicator(checked, composer, b16.a(changed | 1));
                }
            }
            scope.a(new CheckboxRestart(checked, changed));
        }
    }
}
