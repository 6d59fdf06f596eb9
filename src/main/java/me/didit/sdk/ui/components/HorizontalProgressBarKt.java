/*
 * Draws a row of totalSteps identical rounded segments in the theme primary colour. Segments up to
 * currentStep are drawn at 1.0 and later ones at 0.1. HorizontalProgressBar first folds
 * per-argument change bits from changed and defaults into dirty, and does not run the body when
 * every argument is recorded as unchanged and composer.h() is true. A totalSteps of zero or less
 * returns early and emits nothing, but it still registers a restart so the bar can be drawn again
 * when the count changes. Otherwise one row node is emitted with one x50.a child per segment, and
 * a second restart is registered at the end.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.bb6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.g74;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.l31;
import unnamed.n9;
import unnamed.p31;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.za6;

/**
 * Generic horizontal progress bar.
 * Renders N rounded segments with dimmed segments beyond {@code currentStep}.
 */
public final class HorizontalProgressBarKt {
    public static final void HorizontalProgressBar(int currentStep, int totalSteps, xh4 modifier, p31 parentComposer, int changed, int defaults) {
        p31 composer = parentComposer.g(1073767521);
        // Each argument owns a slot in dirty: mask 14 for currentStep, 112 for totalSteps and 896
        // for modifier. An omitted argument (defaults bit 1, 2 or 4) fills its slot with 6, 48 or
        // 384. Otherwise, if changed leaves the slot empty, the composer check decides: 4, 32 or
        // 256 when it returns true, and 2, 16 or 128 when it returns false.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.c(currentStep) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.c(totalSteps) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        xh4 resolvedModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.T(modifier) ? 256 : 128;
        }
        // 146 is 2 | 16 | 128, the three values recorded when a check returns false, and 731 masks
        // the three slots. If all arguments were omitted, dirty is 6 | 48 | 384 = 438, and 438 &
        // 731 = 146, so omitted arguments also count as unchanged. Any slot holding 4, 32 or 256
        // breaks the match and forces the body to run; otherwise composer.K() is called instead.
        if ((dirty & 731) != 146 || !composer.h()) {
            if (modifierDefault != 0) {
                resolvedModifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(1073767521, dirty, -1, "me.didit.sdk.ui.components.HorizontalProgressBar (HorizontalProgressBar.kt:29)");
            }
            // This early return needs its own restart registration, because the shared
            // registration at the end of the method is never reached on this path. The a41 trace
            // is closed first so that it pairs with the a41.V call just above.
            if (totalSteps <= 0) {
                if (a41.N()) {
                    a41.U();
                }
                hi6 scope = composer.j();
                if (scope != null) {
                    // Recomposes this bar with the same arguments
                    final class EmptyProgressBarRestart extends yp3 implements is2 {
                        final int stepArg;
                        final int totalArg;
                        final xh4 modifierArg;
                        final int changedArg;
                        final int defaultsArg;

                        public EmptyProgressBarRestart(int stepArg, int totalArg, xh4 modifierArg, int changedArg, int defaultsArg) {
                            super(2);
                            this.stepArg = stepArg;
                            this.totalArg = totalArg;
                            this.modifierArg = modifierArg;
                            this.changedArg = changedArg;
                            this.defaultsArg = defaultsArg;
                        }

                        public final void invoke(p31 restartComposer, int force) {
                            HorizontalProgressBarKt.HorizontalProgressBar(stepArg, totalArg, modifierArg, restartComposer, b16.a(changedArg | 1), defaultsArg);
                        }

                        @Override
                        public Object invoke(Object restartComposer, Object force) {
                            invoke((p31) restartComposer, ((Number) force).intValue());
                            return dt7.a;
                        }
                    }
                    scope.a(new EmptyProgressBarRestart(currentStep, totalSteps, resolvedModifier, changed, defaults));
                }
                return;
            }
            // lastFilled is the last index drawn at 1.0. With currentStep 3, segments 0, 1 and 2
            // are full and the rest are dimmed; currentStep 0 gives -1, so every segment is
            // dimmed.
            int lastFilled = currentStep - 1;
            xh4 rowModifier = f.h(resolvedModifier, 0.0f, 1, null);
            ip.f rowArrangement = ip.a.n(jv1.s(4.0f));
            composer.A(693286680);
            g74 rowPolicy = xa6.b(rowArrangement, e9.a_4.l(), composer, 6);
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
            if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowHash)) {
                rowUpdater.r(rowHash);
                rowUpdater.w(rowHash, rowHashSetter);
            }
            rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            composer.A(776698442);
            // Every segment gets the same za6.b argument of 1.0f, the same jv1.s(4.0f) value and
            // the same ra6.a(50) shape. Only the 1.0 or 0.1 value passed to n9.a separates filled
            // segments from dimmed ones.
            for (int segment = 0; segment < totalSteps; segment++) {
                x50.a(a.c(n9.a(f.i(za6.b(rowScope, xh4.a_4, 1.0f, false, 2, null), jv1.s(4.0f)), segment <= lastFilled ? 1.0f : 0.1f), ThemeManager.INSTANCE.getPrimary_0d7_KjU(), ra6.a(50)), composer, 0);
            }
            // These five closes match the loop group, the row's content group, the row node and
            // the two groups opened before the node, in that order.
            composer.S();
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        } else {
            // Even on this path, the restart below is still registered, so a later change to any
            // argument can rerun the full body.
            composer.K();
        }
        hi6 scope = composer.j();
        if (scope != null) {
            // Recomposes this bar with the same arguments
            final class ProgressBarRestart extends yp3 implements is2 {
                final int stepArg;
                final int totalArg;
                final xh4 modifierArg;
                final int changedArg;
                final int defaultsArg;

                public ProgressBarRestart(int stepArg, int totalArg, xh4 modifierArg, int changedArg, int defaultsArg) {
                    super(2);
                    this.stepArg = stepArg;
                    this.totalArg = totalArg;
                    this.modifierArg = modifierArg;
                    this.changedArg = changedArg;
                    this.defaultsArg = defaultsArg;
                }

                public final void invoke(p31 restartComposer, int force) {
                    HorizontalProgressBarKt.HorizontalProgressBar(stepArg, totalArg, modifierArg, restartComposer, b16.a(changedArg | 1), defaultsArg);
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    invoke((p31) restartComposer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            // Passing changed and defaults as received, not dirty, lets the rerun rebuild every
            // slot from scratch.
            scope.a(new ProgressBarRestart(currentStep, totalSteps, resolvedModifier, changed, defaults));
        }
    }
}
