/*
 * Renders a single-choice dropdown for one questionnaire question. It shows a tappable header with
 * the selected choice's label or a placeholder, plus a chevron that turns 180 degrees while open.
 * Below it sits an animated, scrollable list of choices, and after that an optional free-text
 * field. The open/closed flag is a Boolean state kept across recompositions and shared by the
 * header's toggle handler, the list's visibility and every choice's click handler. The selection
 * itself is not stored here: the caller passes selectedValue and additionalText in and receives
 * changes only through onValueChange and onAdditionalTextChange.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.a;
import androidx.compose.foundation.b;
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
import unnamed.bj;
import unnamed.bw6;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.ec3;
import unnamed.f83;
import unnamed.fp6;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gj;
import unnamed.gz0;
import unnamed.h83;
import unnamed.ha6;
import unnamed.hi6;
import unnamed.hj;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.je7;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.mi7;
import unnamed.p31;
import unnamed.po3;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sj;
import unnamed.sr2;
import unnamed.ss0;
import unnamed.tj3;
import unnamed.ty4;
import unnamed.ur2;
import unnamed.uy4;
import unnamed.wg7;
import unnamed.wm4;
import unnamed.wq3;
import unnamed.wu1;
import unnamed.ww0;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.y07;
import unnamed.yp3;
import unnamed.za6;
import unnamed.zu0;

/**
 * Holds the dropdown composable plus the small function objects it hands to layout, click and
 * restart calls. Each nested class captures only the values its own body reads.
 */
public final class QuestionnaireDropdownKt {
    /**
     * selectedValue is matched against each choice's value to find the label, the highlighted row
     * and whether the extra text field appears. additionalText feeds only that field, and the two
     * callbacks report changes back without changing anything locally.
     */
    public static final void QuestionnaireDropdown(QuestionnaireQuestion question, String selectedValue, String additionalText,
            ur2<? super String, dt7> onValueChange, ur2<? super String, dt7> onAdditionalTextChange, p31 $composer, int $changed) {
        p31 $composer2 = $composer.g(322711412);
        if (a41.N()) {
            a41.V(322711412, $changed, -1, "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireDropdown (QuestionnaireDropdown.kt:62)");
        }
        $composer2.A(1286577920);
        // Reads the value cached for this call site. If it equals the sentinel, this is the first
        // pass, so a Boolean state starting at false is built and written back. Later
        // recompositions then get the same holder, and the open flag survives them.
        Object rememberedState = $composer2.B();
        if (rememberedState == p31.a_4.a()) {
            Object initialState = bw6.j(Boolean.FALSE, null, 2, null);
            $composer2.r(initialState);
            rememberedState = initialState;
        }
        final wm4 showOptions$delegate = (wm4) rememberedState;
        $composer2.S();
        // The flag is read once here only to pick the chevron's target. The shape and visibility
        // calls below read it again from the same holder.
        boolean QuestionnaireDropdown$lambda$1 = QuestionnaireDropdown$lambda$1(showOptions$delegate);
        // The target angle is 180 while the list is open and 0 while closed. The spec is built
        // with 200, the same value used for the list's enter and exit specs. SelectedLabelContent
        // reads this animated value on each frame, so mid-animation it yields angles between 0 and
        // 180.
        y07 chevronRotation = bj.d(QuestionnaireDropdown$lambda$1 ? 180.0f : 0.0f, sj.l(200, 0, null, 6, null), 0.0f, "chevron", null, $composer2, 3120, 20);
        List<QuestionnaireChoice> choices = question.getChoices();
        String selectedLabel = null;
        // The label is taken from the first choice whose value equals selectedValue. Example:
        // choices ("a","Apple") and ("b","Banana") with selectedValue "b" give "Banana". A value
        // of "x", or a null choice list, leaves selectedLabel null, and the header then falls back
        // to a placeholder.
        if (choices != null) {
            QuestionnaireChoice selectedChoice = null;
            Iterator<QuestionnaireChoice> it = choices.iterator();
            while (it.hasNext()) {
                QuestionnaireChoice element = it.next();
                if (tj3.a(element.getValue(), selectedValue)) {
                    selectedChoice = element;
                    break;
                }
            }
            if (selectedChoice != null) {
                selectedLabel = selectedChoice.getLabel();
            }
        }
        // The outer column fills the width and stacks the header, the animated list and the
        // optional text field in that order.
        xh4 fillWidth = f.h(xh4.a_4, 0.0f, 1, null);
        $composer2.A(-483455358);
        g74 columnMeasurePolicy = gz0.a(ip.a.g(), e9.a_4.k(), $composer2, 0);
        $composer2.A(-1323940314);
        int compositeKeyHash = s21.a($composer2, 0);
        i51 localMap = $composer2.p();
        l31.a nodeCompanion = l31.u;
        sr2 factory = nodeCompanion.a();
        ks2 materializedModifier = wq3.a(fillWidth);
        // One branch builds a new layout node from the factory and the other keeps the existing
        // node. Either way the measure policy and locals are then written through the updater.
        if ($composer2.i() == null) {
            s21.d();
        }
        $composer2.H();
        if ($composer2.e()) {
            $composer2.E(factory);
        } else {
            $composer2.q();
        }
        p31 columnUpdater = du7.a($composer2);
        du7.b(columnUpdater, columnMeasurePolicy, nodeCompanion.c());
        du7.b(columnUpdater, localMap, nodeCompanion.e());
        is2 setCompositeKeyHash = nodeCompanion.b();
        // The composite key hash is stored and applied only when the updater reports a fresh node
        // or the stored hash differs. An unchanged hash is therefore not reapplied on every
        // recomposition.
        if (columnUpdater.e() || !tj3.a(columnUpdater.B(), Integer.valueOf(compositeKeyHash))) {
            columnUpdater.r(Integer.valueOf(compositeKeyHash));
            columnUpdater.w(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        materializedModifier.invoke(rt6.a(rt6.b($composer2)), $composer2, 0);
        $composer2.A(2058660585);
        jz0 columnScope = jz0.a;
        xh4 fillWidthInner = f.h(xh4.a_4, 0.0f, 1, null);
        ThemeManager themeManager = ThemeManager.INSTANCE;
        // Bottom corners become square while the options list is open
        qa6 shape = ra6.d(themeManager.getRadiusButton_D9Ej5fM(), themeManager.getRadiusButton_D9Ej5fM(), QuestionnaireDropdown$lambda$1(showOptions$delegate) ? jv1.s(0) : themeManager.getRadiusButton_D9Ej5fM(), QuestionnaireDropdown$lambda$1(showOptions$delegate) ? jv1.s(0) : themeManager.getRadiusButton_D9Ej5fM());
        // The header is clipped to the same shape its surface draws, so the ripple from the
        // clickable stays inside the rounded corners.
        xh4 clippedModifier = zu0.a(fillWidthInner, shape);
        $composer2.A(-1631407694);
        // The toggle handler is cached once and never rebuilt. It captures only the state holder,
        // which does not change for the life of this composable.
        Object onToggle = $composer2.B();
        if (onToggle == p31.a_4.a()) {
            Object toggle = new ToggleShowOptions(showOptions$delegate);
            $composer2.r(toggle);
            onToggle = toggle;
        }
        $composer2.S();
        xh4 clickableModifier = b.d(clippedModifier, false, null, null, (sr2) onToggle, 7, null);
        long surface2_0d7_KjU = themeManager.getSurface2_0d7_KjU();
        // The shape is recomputed with the same rule as the clip above, so background and clip
        // stay identical in both the open and closed states.
        qa6 shape2 = ra6.d(themeManager.getRadiusButton_D9Ej5fM(), themeManager.getRadiusButton_D9Ej5fM(), QuestionnaireDropdown$lambda$1(showOptions$delegate) ? jv1.s(0) : themeManager.getRadiusButton_D9Ej5fM(), QuestionnaireDropdown$lambda$1(showOptions$delegate) ? jv1.s(0) : themeManager.getRadiusButton_D9Ej5fM());
        // The header surface uses the surface2 background. Its content gets the resolved label,
        // the question (for the placeholder fallback) and the animated rotation, so the label row
        // updates as the chevron turns.
        b87.a(clickableModifier, shape2, surface2_0d7_KjU, 0L, 0.0f, 0.0f, null, (is2) i21.b($composer2, 619376899, true, new SelectedLabelContent(selectedLabel, question, chevronRotation)), $composer2, 12582912, 120);
        // The list is shown or hidden by the open flag with enter and exit specs built from 200.
        // It is placed in the column scope, so it stacks directly under the header. Its content
        // reads selectedValue and the same flag holder, so a choice click can close it.
        gj.d(columnScope, QuestionnaireDropdown$lambda$1(showOptions$delegate), null, androidx.compose.animation.e.j(sj.l(200, 0, null, 6, null), null, false, null, 14, null), androidx.compose.animation.e.t(sj.l(200, 0, null, 6, null), null, false, null, 14, null), null, (ks2) i21.b($composer2, 891982310, true, new OptionsContent(question, selectedValue, onValueChange, showOptions$delegate)), $composer2, 1600518, 18);
        // This repeats the lookup above but keeps the whole choice, not just its label. Within one
        // call both lookups see the same inputs, so they find the same element.
        List<QuestionnaireChoice> choices2 = question.getChoices();
        QuestionnaireChoice selectedChoice2 = null;
        if (choices2 != null) {
            Iterator<QuestionnaireChoice> it2 = choices2.iterator();
            while (it2.hasNext()) {
                QuestionnaireChoice element2 = it2.next();
                if (tj3.a(element2.getValue(), selectedValue)) {
                    selectedChoice2 = element2;
                    break;
                }
            }
        }
        $composer2.A(1286582167);
        // Extra free-text field for choices that ask for more detail
        if (selectedChoice2 != null && selectedChoice2.getRequiresTextInput() && selectedValue.length() > 0) {
            // A gap sized by the small spacing value separates the list area from the text field.
            by6.a(f.i(xh4.a_4, DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM()), $composer2, 6);
            xh4 fillWidth2 = f.h(xh4.a_4, 0.0f, 1, null);
            mi7 body = DiditTypography.INSTANCE.getBody();
            ThemeManager themeManager2 = ThemeManager.INSTANCE;
            // Body text style is copied with only its first argument replaced by the pill text
            // color. The bitmask keeps every other property from the original style.
            mi7 body2 = mi7.c(body, themeManager2.getPillText_0d7_KjU(), 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            qa6 textFieldShape = ra6.c(themeManager2.getRadiusButton_D9Ej5fM());
            ty4 textFieldDefaults = ty4.a_4;
            long surface2_0d7_KjU2 = themeManager2.getSurface2_0d7_KjU();
            long surface2_0d7_KjU3 = themeManager2.getSurface2_0d7_KjU();
            long surface2_0d7_KjU4 = themeManager2.getSurface2_0d7_KjU();
            long surface2_0d7_KjU5 = themeManager2.getSurface2_0d7_KjU();
            // The surface2 color fills four color slots so the field blends with the header
            // background. Pill text fills one slot, and every 0L argument keeps the library
            // default for its slot.
            je7 textFieldColors = textFieldDefaults.d(0L, 0L, 0L, 0L, surface2_0d7_KjU2, surface2_0d7_KjU3, 0L, 0L,
                    themeManager2.getPillText_0d7_KjU(), 0L, null, surface2_0d7_KjU4, surface2_0d7_KjU5, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    $composer2, 0, 0, 0, 0, 3072, 2147477199, 4095);
            // The field shows additionalText and reports edits only through
            // onAdditionalTextChange. It never writes selectedValue. The shifts pass the caller's
            // change bits for those two parameters through to the field, and its label comes from
            // a shared singleton lambda.
            uy4.b(additionalText, onAdditionalTextChange, fillWidth2, false, false, body2, null, ComposableSingletons$QuestionnaireDropdownKt.INSTANCE.getLambda_1$sdk_core_release(), null, null, null, null, null, false, null, null, null, true, 0, 0, null, textFieldShape, textFieldColors, $composer2, $changed >> 6 & 0xe | 0xc00180 | $changed >> 9 & 0x70, 12582912, 0, 1965912);
        }
        // These calls close the groups opened above, in reverse order of opening. Adding or
        // removing a group start earlier requires a matching close here.
        $composer2.S();
        $composer2.S();
        $composer2.u();
        $composer2.S();
        $composer2.S();
        if (a41.N()) {
            a41.U();
        }
        // When a restart scope is returned, it receives an updater that reruns this composable
        // with the same six arguments.
        hi6 endRestartGroup = $composer2.j();
        if (endRestartGroup != null) {
            endRestartGroup.a(new QuestionnaireDropdownUpdater(question, selectedValue, additionalText, onValueChange, onAdditionalTextChange, $changed));
        }
    }

    /**
     * Unwraps the current open flag from the shared state holder.
     */
    private static final boolean QuestionnaireDropdown$lambda$1(wm4<Boolean> showOptions) {
        return showOptions.getValue().booleanValue();
    }

    /**
     * Package-private so the nested click handlers can write the open flag.
     */
    static final void QuestionnaireDropdown$lambda$2(wm4<Boolean> showOptions, boolean value) {
        showOptions.setValue(value);
    }

    /**
     * Returns the chevron's current animated angle as a float.
     */
    private static final float QuestionnaireDropdown$lambda$3(y07<Float> rotation) {
        return ((Number) rotation.getValue()).floatValue();
    }

    /**
     * Click handler for the header. It captures only the open-flag holder, which is why it can be
     * cached once without rebuilding.
     */
    static final class ToggleShowOptions extends yp3 implements sr2 {
        final wm4<Boolean> showOptionsDelegate;

        ToggleShowOptions(wm4<Boolean> showOptionsDelegate) {
            super(0);
            this.showOptionsDelegate = showOptionsDelegate;
        }

        public final void invoke_2() {
            // Reads the flag and writes its negation: a closed list opens and an open list closes.
            // The header's shape, the chevron target and the list's visibility all follow on the
            // next recomposition.
            QuestionnaireDropdownKt.QuestionnaireDropdown$lambda$2(showOptionsDelegate, !QuestionnaireDropdownKt.QuestionnaireDropdown$lambda$1(showOptionsDelegate));
        }

        @Override
        public Object invoke() {
            invoke_2();
            return dt7.a;
        }
    }

    /**
     * Header content that draws a row with the label text, which takes the remaining width, and
     * the rotating chevron.
     */
    static final class SelectedLabelContent extends yp3 implements is2 {
        final String selectedLabel;
        final QuestionnaireQuestion question;
        final y07<Float> chevronRotationDelegate;

        SelectedLabelContent(String selectedLabel, QuestionnaireQuestion question, y07<Float> chevronRotationDelegate) {
            super(2);
            this.selectedLabel = selectedLabel;
            this.question = question;
            this.chevronRotationDelegate = chevronRotationDelegate;
        }

        public final void invoke(p31 composer, int changed) {
            // The body is skipped only when the masked change bits equal 2 and the composer allows
            // skipping. Example: changed = 2 gives (2 ^ 2) == 0, so it can skip. Changed = 3 gives
            // (3 & 11) = 3 and 3 ^ 2 = 1, so the body runs.
            if (((changed & 11) ^ 2) == 0 && composer.h()) {
                composer.K();
                return;
            }
            if (a41.N()) {
                a41.V(619376899, changed, -1, "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireDropdown.<anonymous>.<anonymous> (QuestionnaireDropdown.kt:87)");
            }
            xh4 fillWidth = f.h(xh4.a_4, 0.0f, 1, null);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            // The full-width row is padded with the MD and LG spacing values before the row layout
            // is built on it.
            xh4 paddedModifier = androidx.compose.foundation.layout.e.j(fillWidth, dimensions.getSpacingMD_D9Ej5fM(), dimensions.getSpacingLG_D9Ej5fM());
            e9.c centerVertically = e9.a_4.i();
            String str = this.selectedLabel;
            QuestionnaireQuestion questionnaireQuestion = this.question;
            y07<Float> rotation = this.chevronRotationDelegate;
            composer.A(693286680);
            g74 rowMeasurePolicy = xa6.b(ip.a.f(), centerVertically, composer, 48);
            composer.A(-1323940314);
            int compositeKeyHash = s21.a(composer, 0);
            i51 localMap = composer.p();
            l31.a nodeCompanion = l31.u;
            sr2 factory = nodeCompanion.a();
            ks2 materializedModifier = wq3.a(paddedModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(factory);
            } else {
                composer.q();
            }
            p31 rowUpdater = du7.a(composer);
            du7.b(rowUpdater, rowMeasurePolicy, nodeCompanion.c());
            du7.b(rowUpdater, localMap, nodeCompanion.e());
            is2 setCompositeKeyHash = nodeCompanion.b();
            if (rowUpdater.e() || !tj3.a(rowUpdater.B(), Integer.valueOf(compositeKeyHash))) {
                rowUpdater.r(Integer.valueOf(compositeKeyHash));
                rowUpdater.w(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            materializedModifier.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            // Text fallback order is the selected label, then the question's placeholder, then a
            // string resource. Example: no match and a null placeholder show the resource text. A
            // match always wins even when a placeholder exists.
            String placeholder = str != null ? str : questionnaireQuestion.getPlaceholder();
            composer.A(437573498);
            if (placeholder == null) {
                placeholder = m47.a(me.didit.sdk.R.string.questionnaire_placeholder_dropdown, composer, 0);
            }
            composer.S();
            mi7 body = DiditTypography.INSTANCE.getBody();
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // A weight of 1.0 gives the text all the width left after the chevron, so the icon
            // sits at the row's end.
            wg7.b(placeholder, za6.b(rowScope, xh4.a_4, 1.0f, false, 2, null), themeManager.getPillText_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65528);
            ec3 chevronIcon = po3.a(h83.a.a);
            long pillText_0d7_KjU = themeManager.getPillText_0d7_KjU();
            // The chevron is 20 in size, drawn in pill text color and rotated by the animated
            // angle read at this moment.
            f83.a(chevronIcon, null, ha6.a(f.r(xh4.a_4, jv1.s(20)), QuestionnaireDropdownKt.QuestionnaireDropdown$lambda$3(rotation)), pillText_0d7_KjU, composer, 48, 0);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((p31) composer, ((Number) changed).intValue());
            return dt7.a;
        }
    }

    /**
     * Content of the animated list. It builds a bounded, scrollable box holding a column with one
     * clickable row per choice, and dividers between rows.
     */
    static final class OptionsContent extends yp3 implements ks2 {
        final QuestionnaireQuestion question;
        final String selectedValue;
        final ur2<String, dt7> onValueChange;
        final wm4<Boolean> showOptionsDelegate;

        OptionsContent(QuestionnaireQuestion question, String selectedValue, ur2<? super String, dt7> onValueChange, wm4<Boolean> showOptionsDelegate) {
            super(3);
            this.question = question;
            this.selectedValue = selectedValue;
            this.onValueChange = (ur2<String, dt7>) onValueChange;
            this.showOptionsDelegate = showOptionsDelegate;
        }

        public final void invoke(hj animatedScope, p31 composer, int changed) {
            if (a41.N()) {
                a41.V(891982310, changed, -1, "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireDropdown.<anonymous>.<anonymous> (QuestionnaireDropdown.kt:105)");
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // Only the last two corners take the button radius. This complements the header, whose
            // last two corners turn square while the list is open, so the two parts read as one
            // rounded block.
            qa6 shadowShape = ra6.e(0.0f, 0.0f, themeManager.getRadiusButton_D9Ej5fM(), themeManager.getRadiusButton_D9Ej5fM(), 3, null);
            xh4 fillWidth = f.h(xh4.a_4, 0.0f, 1, null);
            long surface2_0d7_KjU = themeManager.getSurface2_0d7_KjU();
            // Shadow depth is 4 and uses the same corner shape, so it follows the clipped outline.
            xh4 shadowModifier = fp6.b(fillWidth, jv1.s(4), shadowShape, false, 0L, 0L, 28, null);
            qa6 clipShape = ra6.e(0.0f, 0.0f, themeManager.getRadiusButton_D9Ej5fM(), themeManager.getRadiusButton_D9Ej5fM(), 3, null);
            xh4 clippedModifier = zu0.a(shadowModifier, clipShape);
            // The background is painted after the clip so it stays inside the rounded corners. The
            // height is then bounded with 200 as its upper value.
            xh4 boundedModifier = f.k(a.d(clippedModifier, surface2_0d7_KjU, null, 2, null), 0.0f, jv1.s(200), 1, null);
            // Vertical scrolling starts at offset 0, so rows beyond the 200 height bound can be
            // reached by scrolling.
            xh4 scrollModifier = androidx.compose.foundation.e.d(boundedModifier, androidx.compose.foundation.e.a(0, composer, 0, 1), false, null, false, 14, null);
            QuestionnaireQuestion questionnaireQuestion = this.question;
            String selected = this.selectedValue;
            ur2<String, dt7> valueChange = this.onValueChange;
            wm4<Boolean> showOptions = this.showOptionsDelegate;
            composer.A(733328855);
            g74 boxMeasurePolicy = x50.j(e9.a_4.o(), false, composer, 0);
            composer.A(-1323940314);
            int boxKeyHash = s21.a(composer, 0);
            i51 boxLocalMap = composer.p();
            l31.a nodeCompanion = l31.u;
            sr2 boxFactory = nodeCompanion.a();
            ks2 boxMaterializedModifier = wq3.a(scrollModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(boxFactory);
            } else {
                composer.q();
            }
            p31 boxUpdater = du7.a(composer);
            du7.b(boxUpdater, boxMeasurePolicy, nodeCompanion.c());
            du7.b(boxUpdater, boxLocalMap, nodeCompanion.e());
            is2 boxSetKeyHash = nodeCompanion.b();
            if (boxUpdater.e() || !tj3.a(boxUpdater.B(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.r(Integer.valueOf(boxKeyHash));
                boxUpdater.w(Integer.valueOf(boxKeyHash), boxSetKeyHash);
            }
            boxMaterializedModifier.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            composer.A(-483455358);
            g74 columnMeasurePolicy = gz0.a(ip.a.g(), e9.a_4.k(), composer, 0);
            composer.A(-1323940314);
            int columnKeyHash = s21.a(composer, 0);
            i51 columnLocalMap = composer.p();
            sr2 columnFactory = nodeCompanion.a();
            ks2 columnMaterializedModifier = wq3.a(xh4.a_4);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(columnFactory);
            } else {
                composer.q();
            }
            p31 columnUpdater = du7.a(composer);
            du7.b(columnUpdater, columnMeasurePolicy, nodeCompanion.c());
            du7.b(columnUpdater, columnLocalMap, nodeCompanion.e());
            is2 columnSetKeyHash = nodeCompanion.b();
            if (columnUpdater.e() || !tj3.a(columnUpdater.B(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.r(Integer.valueOf(columnKeyHash));
                columnUpdater.w(Integer.valueOf(columnKeyHash), columnSetKeyHash);
            }
            columnMaterializedModifier.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            jz0 columnScope = jz0.a;
            List<QuestionnaireChoice> choices2 = questionnaireQuestion.getChoices();
            composer.A(437574698);
            // A null choice list draws an empty box with no rows and no dividers.
            if (choices2 != null) {
                int index = 0;
                for (Object item : choices2) {
                    int currentIndex = index;
                    index++;
                    if (currentIndex < 0) {
                        ww0.x();
                    }
                    QuestionnaireChoice choice = (QuestionnaireChoice) item;
                    // A row counts as selected when its value equals the caller's selectedValue.
                    // At most the rows sharing that exact value are highlighted.
                    boolean isSelected = tj3.a(choice.getValue(), selected);
                    xh4 choiceFillWidth = f.h(xh4.a_4, 0.0f, 1, null);
                    // A selected row is tinted with pill text at 0.06 alpha. Other rows use a
                    // fixed color constant.
                    long choiceBackground = isSelected ? fx0.m(ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0.06f, 0.0f, 0.0f, 0.0f, 14, null) : fx0.b.e();
                    xh4.a aVar = xh4.a_4;
                    xh4 backgroundModifier = a.d(choiceFillWidth, choiceBackground, null, 2, null);
                    composer.A(-700753306);
                    // The click handler is rebuilt when the callback or the choice changes, or
                    // when the slot is empty. The flag holder is not checked because it stays the
                    // same object for the life of the dropdown.
                    boolean invalid = composer.D(valueChange) | composer.T(choice);
                    Object onClick = composer.B();
                    if (invalid || onClick == p31.a_4.a()) {
                        Object click = new QuestionnaireDropdownChoiceClick(valueChange, choice, showOptions);
                        composer.r(click);
                        onClick = click;
                    }
                    composer.S();
                    // The whole tinted row is clickable, and the padding is added after the click
                    // area so the padded region responds to taps too.
                    xh4 clickableModifier = b.d(backgroundModifier, false, null, null, (sr2) onClick, 7, null);
                    DiditDimensions dimensions = DiditDimensions.INSTANCE;
                    xh4 rowModifier = androidx.compose.foundation.layout.e.j(clickableModifier, dimensions.getSpacingLG_D9Ej5fM(), dimensions.getSpacingMD_D9Ej5fM());
                    e9.c centerVertically = e9.a_4.i();
                    composer.A(693286680);
                    g74 rowMeasurePolicy = xa6.b(ip.a.f(), centerVertically, composer, 48);
                    composer.A(-1323940314);
                    int rowKeyHash = s21.a(composer, 0);
                    i51 rowLocalMap = composer.p();
                    sr2 rowFactory = nodeCompanion.a();
                    ks2 rowMaterializedModifier = wq3.a(rowModifier);
                    if (composer.i() == null) {
                        s21.d();
                    }
                    composer.H();
                    if (composer.e()) {
                        composer.E(rowFactory);
                    } else {
                        composer.q();
                    }
                    p31 rowUpdater = du7.a(composer);
                    du7.b(rowUpdater, rowMeasurePolicy, nodeCompanion.c());
                    du7.b(rowUpdater, rowLocalMap, nodeCompanion.e());
                    is2 rowSetKeyHash = nodeCompanion.b();
                    if (rowUpdater.e() || !tj3.a(rowUpdater.B(), Integer.valueOf(rowKeyHash))) {
                        rowUpdater.r(Integer.valueOf(rowKeyHash));
                        rowUpdater.w(Integer.valueOf(rowKeyHash), rowSetKeyHash);
                    }
                    rowMaterializedModifier.invoke(rt6.a(rt6.b(composer)), composer, 0);
                    composer.A(2058660585);
                    bb6 rowScope = bb6.a;
                    String label = choice.getLabel();
                    mi7 body = DiditTypography.INSTANCE.getBody();
                    ThemeManager themeManager2 = ThemeManager.INSTANCE;
                    // The label takes the row's remaining width, which leaves room at the end for
                    // the check mark.
                    wg7.b(label, za6.b(rowScope, aVar, 1.0f, false, 2, null), themeManager2.getPillText_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65528);
                    composer.A(1352168065);
                    // This repeats the selection test, so the check mark and the tint always
                    // appear on the same rows.
                    if (tj3.a(choice.getValue(), selected)) {
                        ec3 checkIcon = ss0.a(h83.a.a);
                        // The check mark is 18 in size, slightly smaller than the 20 used for the
                        // header chevron.
                        xh4 iconModifier = f.r(aVar, jv1.s(18));
                        long pillText_0d7_KjU = themeManager2.getPillText_0d7_KjU();
                        f83.a(checkIcon, null, iconModifier, pillText_0d7_KjU, composer, 432, 0);
                    }
                    composer.S();
                    composer.S();
                    composer.u();
                    composer.S();
                    composer.S();
                    composer.A(1352168329);
                    List<QuestionnaireChoice> choices3 = questionnaireQuestion.getChoices();
                    // Divider between options, none after the last one
                    if (currentIndex < (choices3 != null ? choices3.size() : 0) - 1) {
                        wu1.a(null, 0.0f, fx0.m(themeManager2.getSurface2_0d7_KjU(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), composer, 0, 3);
                    }
                    composer.S();
                }
                dt7 unit = dt7.a;
            }
            // These calls close the column, then the box, each in reverse order of opening.
            composer.S();
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        }

        @Override
        public Object invoke(Object animatedScope, Object composer, Object changed) {
            invoke((hj) animatedScope, (p31) composer, ((Number) changed).intValue());
            return dt7.a;
        }
    }

    /**
     * Click handler for one list row. It captures the choice, the value callback and the open-flag
     * holder.
     */
    static final class QuestionnaireDropdownChoiceClick extends yp3 implements sr2 {
        final QuestionnaireChoice choice;
        final ur2<String, dt7> onValueChange;
        final wm4<Boolean> showOptionsDelegate;

        QuestionnaireDropdownChoiceClick(ur2<? super String, dt7> onValueChange, QuestionnaireChoice choice, wm4<Boolean> showOptionsDelegate) {
            super(0);
            this.onValueChange = (ur2<String, dt7>) onValueChange;
            this.choice = choice;
            this.showOptionsDelegate = showOptionsDelegate;
        }

        public final void invoke_2() {
            // The choice's value is reported first and the list is closed second. The caller's new
            // selectedValue then reaches the header label and the text-field check on the next
            // recomposition, with the list already hidden.
            this.onValueChange.invoke(this.choice.getValue());
            QuestionnaireDropdownKt.QuestionnaireDropdown$lambda$2(this.showOptionsDelegate, false);
        }

        @Override
        public Object invoke() {
            invoke_2();
            return dt7.a;
        }
    }

    /**
     * Restart handler that keeps every argument of one dropdown call so the composable can run
     * again on its own.
     */
    static final class QuestionnaireDropdownUpdater extends yp3 implements is2 {
        final int $changed;
        final String additionalText;
        final ur2<String, dt7> onAdditionalTextChange;
        final ur2<String, dt7> onValueChange;
        final QuestionnaireQuestion question;
        final String selectedValue;

        QuestionnaireDropdownUpdater(QuestionnaireQuestion question, String selectedValue, String additionalText, ur2<? super String, dt7> onValueChange, ur2<? super String, dt7> onAdditionalTextChange, int changed) {
            super(2);
            this.question = question;
            this.selectedValue = selectedValue;
            this.additionalText = additionalText;
            this.onValueChange = (ur2<String, dt7>) onValueChange;
            this.onAdditionalTextChange = (ur2<String, dt7>) onAdditionalTextChange;
            this.$changed = changed;
        }

        public final void invoke(p31 composer, int changed) {
            // The saved change flags are passed with the lowest bit set before the rerun.
            QuestionnaireDropdownKt.QuestionnaireDropdown(this.question, this.selectedValue, this.additionalText, this.onValueChange, this.onAdditionalTextChange, composer, b16.a(this.$changed | 1));
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((p31) composer, ((Number) changed).intValue());
            return dt7.a;
        }
    }
}
