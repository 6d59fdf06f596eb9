/*
 * Draws a list of feature steps beside a vertical progress bar whose fill ends at the middle of
 * the current step. FeatureStepsList first derives a progress fraction and a bar height from the
 * step count and the isBig flag. It then emits an outer row holding VerticalProgressBar and a
 * nested column with one FeatureStepRow per step, marking every step up to currentIndex as
 * reached. isBig sets both the row height and the gap between steps and is also passed to each
 * row, so the bar length and the stacked rows are sized from the same numbers. At the end, a
 * restart object carrying the original arguments is handed to the scope returned by composer.j().
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.layout.e;

import java.util.List;

import me.didit.sdk.ui.flow.FeatureType;
import me.didit.sdk.ui.theme.DiditDimensions;

import unnamed.a41;
import unnamed.b16;
import unnamed.bb6;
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
import unnamed.p31;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wq3;
import unnamed.ww0;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;

/**
 * Vertical progress-step list: left column = VerticalProgressBar,
 * right column = Column of FeatureStepRow.
 */
public final class FeatureStepsListKt {
    /**
     * defaults is a bitmask of omitted arguments: bit 4 means isBig was left out and becomes
     * false, and bit 8 means modifier was left out and xh4.a_4 is used. Unlike the other
     * components here, changed is never checked for a skip, so the body runs on every call.
     */
    public static final void FeatureStepsList(List<? extends FeatureType> steps, int currentIndex, boolean isBig, xh4 modifier, p31 parentComposer, int changed, int defaults) {
        p31 composer = parentComposer.g(-889115578);
        if ((defaults & 4) != 0) {
            isBig = false;
        }
        xh4 resolvedModifier;
        if ((defaults & 8) != 0) {
            resolvedModifier = xh4.a_4;
        } else {
            resolvedModifier = modifier;
        }
        if (a41.N()) {
            a41.V(-889115578, changed, -1, "me.didit.sdk.ui.components.FeatureStepsList (FeatureStepsList.kt:30)");
        }
        // Progress points at the middle of the current step
        float progress = steps.isEmpty() ? 0.0f : (1.0f / steps.size()) * currentIndex;
        // Worked example: 4 steps with currentIndex 1 give 0.25 * 1 + 0.125 = 0.375, the centre of
        // the second step. An empty list keeps 0 and skips this shift, so steps.size() is never
        // used as a divisor when it is zero.
        if (!steps.isEmpty()) {
            progress += (1.0f / steps.size()) / 2;
        }
        float rowHeight = jv1.s(isBig ? 24.0f : 20.0f);
        DiditDimensions dimensions = DiditDimensions.INSTANCE;
        float stepSpacing = isBig ? dimensions.getSpacingXL_D9Ej5fM() : dimensions.getSpacingLG_D9Ej5fM();
        // The bar length matches the stacked rows: n rows of rowHeight, n - 1 gaps of stepSpacing,
        // plus 8. For example, 3 small steps give 3 * 20 + 2 * stepSpacing + 8. Math.max keeps the
        // gap count at zero for a single step, and an empty list gives height 0.
        float barHeight = steps.isEmpty() ? jv1.s(0.0f) : jv1.s(rowHeight * steps.size() + Math.max(steps.size() - 1, 0) * stepSpacing + 8.0f);
        xh4 rowModifier = e.k(e.k(resolvedModifier, dimensions.getSpacingLG_D9Ej5fM(), 0.0f, 2, null), 0.0f, dimensions.getSpacingLG_D9Ej5fM(), 1, null);
        ip.f rowArrangement = ip.a.n(dimensions.getSpacingLG_D9Ej5fM());
        e9.a alignments = e9.a_4;
        e9.c verticalAlignment = alignments.l();
        // Each composer.A opened from here on is paired with a composer.S, and each composer.H
        // with a composer.u, in the run of closing calls after the loop. Those closes must stay in
        // exact reverse order of the opens.
        composer.A(693286680);
        g74 rowPolicy = xa6.b(rowArrangement, verticalAlignment, composer, 54);
        composer.A(-1323940314);
        int rowHash = s21.a(composer, 0);
        i51 rowLocals = composer.p();
        l31.a nodeFactory = l31.u;
        sr2<l31> rowConstructor = nodeFactory.a();
        ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(rowModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(rowConstructor);
        } else {
            composer.q();
        }
        p31 rowUpdater = du7.a(composer);
        du7.b(rowUpdater, rowPolicy, nodeFactory.c());
        du7.b(rowUpdater, rowLocals, nodeFactory.e());
        is2 rowHashSetter = nodeFactory.b();
        // The hash is written only on the first pass, when rowUpdater.e() is true, or when tj3.a
        // finds that the stored value differs from rowHash. A pass where nothing changed therefore
        // skips the write.
        if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowHash)) {
            rowUpdater.r(rowHash);
            rowUpdater.w(rowHash, rowHashSetter);
        }
        rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        bb6 rowScope = bb6.a;
        // The bar is the row's first child, so it comes before the step column. progress and
        // barHeight are the only values it takes from this list.
        VerticalProgressBarKt.VerticalProgressBar_UuyPYSY(progress, null, barHeight, 0.0f, composer, 0, 10);
        ip.f columnArrangement = ip.a.n(stepSpacing);
        composer.A(-483455358);
        xh4.a columnModifier = xh4.a_4;
        g74 columnPolicy = gz0.a(columnArrangement, alignments.k(), composer, 0);
        composer.A(-1323940314);
        int columnHash = s21.a(composer, 0);
        i51 columnLocals = composer.p();
        sr2<l31> columnConstructor = nodeFactory.a();
        ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(columnModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(columnConstructor);
        } else {
            composer.q();
        }
        p31 columnUpdater = du7.a(composer);
        du7.b(columnUpdater, columnPolicy, nodeFactory.c());
        du7.b(columnUpdater, columnLocals, nodeFactory.e());
        is2 columnHashSetter = nodeFactory.b();
        if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnHash)) {
            columnUpdater.r(columnHash);
            columnUpdater.w(columnHash, columnHashSetter);
        }
        columnContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        jz0 columnScope = jz0.a;
        composer.A(-1429567758);
        int stepIndex = 0;
        for (Object step : steps) {
            int nextIndex = stepIndex + 1;
            if (stepIndex < 0) {
                ww0.x();
            }
            // A step gets true when its index is at or before currentIndex, so with currentIndex 1
            // the first two rows are marked and the rest are not. changed & 896 passes on only the
            // third-argument slot of changed, which holds isBig both here and in FeatureStepRow.
            FeatureStepRowKt.FeatureStepRow((FeatureType) step, stepIndex <= currentIndex, isBig, null, composer, changed & 896, 8);
            stepIndex = nextIndex;
        }
        // These nine closing calls undo the opens innermost first: the loop group, then the
        // column's groups and node, then the row's groups and node.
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
        hi6 scope = composer.j();
        if (scope != null) {
            // Recomposes this list with the same arguments
            final class FeatureStepsListRestart extends yp3 implements is2 {
                final List<? extends FeatureType> features;
                final int stepIndexArg;
                final boolean big;
                final xh4 modifierArg;
                final int changedArg;
                final int defaultsArg;

                public FeatureStepsListRestart(List<? extends FeatureType> features, int stepIndexArg, boolean big, xh4 modifierArg, int changedArg, int defaultsArg) {
                    super(2);
                    this.features = features;
                    this.stepIndexArg = stepIndexArg;
                    this.big = big;
                    this.modifierArg = modifierArg;
                    this.changedArg = changedArg;
                    this.defaultsArg = defaultsArg;
                }

                public final void invoke(p31 restartComposer, int force) {
                    FeatureStepsListKt.FeatureStepsList(features, stepIndexArg, big, modifierArg, restartComposer, b16.a(changedArg | 1), defaultsArg);
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    invoke((p31) restartComposer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            // The restart gets the original changed and defaults rather than derived values, so a
            // rerun resolves omitted arguments again. b16.a(changedArg | 1) sets the low bit of
            // changed for that rerun.
            scope.a(new FeatureStepsListRestart(steps, currentIndex, isBig, resolvedModifier, changed, defaults));
        }
    }
}
