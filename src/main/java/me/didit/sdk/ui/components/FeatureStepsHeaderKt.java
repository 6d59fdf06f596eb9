/*
 * Draws the top bar of a step screen as one row with three slots. First comes a back icon or a
 * 20-wide spacer; then a progress bar for currentStep of totalSteps, or an empty weighted spacer
 * when the theme hides progress; then a close icon or another spacer. When the theme hides the
 * progress bar and neither callback is given, nothing is emitted and the function returns early.
 * Click handlers are cached in the composer and rebuilt only when the matching callback reports a
 * change. Both exits register a restart object with the original arguments whenever the composer
 * offers a scope.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.bb6;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.ec3;
import unnamed.f83;
import unnamed.g74;
import unnamed.g83;
import unnamed.h83;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.l31;
import unnamed.mv0;
import unnamed.p31;
import unnamed.qo3;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wq3;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.za6;

public final class FeatureStepsHeaderKt {
    public static final void FeatureStepsHeader(int currentStep, int totalSteps, sr2<dt7> onBack, sr2<dt7> onClose, xh4 modifier, p31 parent, int changed, int defaults) {
        p31 composer = parent.g(-118164547);
        // Compose change flags for each parameter
        int dirty;
        // There are five three-bit slots: currentStep 14, totalSteps 112, onBack 896, onClose
        // 7168, modifier 57344. A defaulted argument sets 6 shifted into its slot. Otherwise the
        // composer compares the value and adds the changed bit (256 for a changed onBack) or the
        // unchanged one (128).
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
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.D(onBack) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.D(onClose) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composer.T(modifier) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, each slot's unchanged bit. Under mask 46811 a defaulted slot
        // (6) also matches, because its 4-bit is masked out. Bit 0 must be clear.
        if ((46811 & dirty) == 9362 && composer.h()) {
            composer.K();
        } else {
            // Only the callbacks and modifier get values here. A null callback means its button is
            // replaced by a spacer.
            if ((defaults & 4) != 0) {
                onBack = null;
            }
            if ((defaults & 8) != 0) {
                onClose = null;
            }
            if ((defaults & 16) != 0) {
                modifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(-118164547, dirty, -1, "me.didit.sdk.ui.components.FeatureStepsHeader (FeatureStepsHeader.kt:46)");
            }
            // Nothing to show when the progress bar is hidden and there are no buttons
            if (ThemeManager.INSTANCE.getHideProgressBar() && onBack == null && onClose == null) {
                // The restart is registered inside this branch because the early return skips the
                // registration at the end of the function.
                if (a41.N()) {
                    a41.U();
                }
                hi6 scope = composer.j();
                if (scope != null) {
                    final class RestartHiddenHeader extends yp3 implements is2 {
                        final int $currentStep;
                        final int $totalSteps;
                        final sr2<dt7> $onBack;
                        final sr2<dt7> $onClose;
                        final xh4 $modifier;
                        final int $$changed;
                        final int $$default;

                        public RestartHiddenHeader(int currentStep, int totalSteps, sr2<dt7> onBack, sr2<dt7> onClose, xh4 modifier, int changed, int defaults) {
                            super(2);
                            $currentStep = currentStep;
                            $totalSteps = totalSteps;
                            $onBack = onBack;
                            $onClose = onClose;
                            $modifier = modifier;
                            $$changed = changed;
                            $$default = defaults;
                        }

                        public final void invoke(p31 composer, int force) {
                            FeatureStepsHeaderKt.FeatureStepsHeader($currentStep, $totalSteps, $onBack, $onClose, $modifier, composer, b16.a($$changed | 1), $$default);
                        }

                        @Override
                        public Object invoke(Object composer, Object force) {
                            invoke((p31) composer, ((Number) force).intValue());
                            return dt7.a;
                        }
                    }
                    // It captures the same arguments as the normal path's restart, so a later
                    // recomposition reaches the full layout once the theme or the callbacks
                    // change.
                    scope.a(new RestartHiddenHeader(currentStep, totalSteps, onBack, onClose, modifier, changed, defaults));
                    return;
                }
                return;
            }
            // The caller's modifier comes first, then f.h and f.i with 36. Mask 2 in e.k leaves
            // its second value defaulted, so spacingLG is the only explicit padding. Mask 13 (bits
            // 0, 2, 3) in e.m keeps only the second of its four values, spacingXS, explicit.
            xh4 sizedModifier = f.i(f.h(modifier, 0.0f, 1, null), jv1.s(36.0f));
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            xh4 paddedModifier = e.m(e.k(sizedModifier, diditDimensions.getSpacingLG_D9Ej5fM(), 0.0f, 2, null), 0.0f, diditDimensions.getSpacingXS_D9Ej5fM(), 0.0f, 0.0f, 13, null);
            // spacingLG also separates the three slots of the row.
            ip.f horizontalArrangement = ip.a.n(diditDimensions.getSpacingLG_D9Ej5fM());
            e9.c verticalAlignment = e9.a_4.i();
            composer.A(693286680);
            // Opens the row's groups and node the same way as FeatureStepRow, and the four closing
            // calls after the close slot mirror them.
            g74 measurePolicy = xa6.b(horizontalArrangement, verticalAlignment, composer, 54);
            composer.A(-1323940314);
            int compositeKeyHash = s21.a(composer, 0);
            i51 localMap = composer.p();
            l31.a nodeFactory = l31.u;
            sr2<l31> constructor = nodeFactory.a();
            ks2<rt6<l31>, p31, Integer, dt7> content = wq3.a(paddedModifier);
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
            content.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            if (onBack != null) {
                composer.A(2117028995);
                ec3 backIcon = qo3.a(g83.a);
                long primary_0d7_KjU = ThemeManager.INSTANCE.getPrimary_0d7_KjU();
                xh4 iconModifier = f.r(xh4.a_4, jv1.s(20.0f));
                composer.A(2117029280);
                // This holds only when the composer reported onBack as changed. A defaulted or
                // unchanged onBack reuses the handler read back by composer.B().
                boolean backChanged = (dirty & 896) == 256;
                Object onBackClick = composer.B();
                // A new handler is also built when the remembered slot equals p31.a_4.a() (nothing
                // stored yet). composer.r stores it for later passes.
                if (backChanged || onBackClick == p31.a_4.a()) {
                    final class BackClick extends yp3 implements sr2 {
                        final sr2<dt7> $onBack;

                        public BackClick(sr2<dt7> onBack) {
                            super(0);
                            $onBack = onBack;
                        }

                        @Override
                        public Object invoke() {
                            invoke_2();
                            return dt7.a;
                        }

                        public final void invoke_2() {
                            $onBack.invoke();
                        }
                    }
                    onBackClick = new BackClick(onBack);
                    composer.r(onBackClick);
                }
                composer.S();
                // The clickable wrapper b.d receives mask 7, so only the handler is passed
                // explicitly. The icon is 20 in size and labelled "Back".
                f83.a(backIcon, "Back", b.d(iconModifier, false, null, null, (sr2) onBackClick, 7, null), primary_0d7_KjU, composer, 48, 0);
                composer.S();
            } else {
                composer.A(2117029322);
                // A 20-wide spacer fills the back slot, so the progress bar keeps its start
                // position whether or not the button exists.
                by6.a(f.w(xh4.a_4, jv1.s(20.0f)), composer, 6);
                composer.S();
            }
            if (ThemeManager.INSTANCE.getHideProgressBar()) {
                composer.A(2117029430);
                // It uses the same weight-1.0f modifier as the bar, so the middle slot spans the
                // same width when the bar is hidden.
                by6.a(za6.b(rowScope, xh4.a_4, 1.0f, false, 2, null), composer, 0);
                composer.S();
            } else {
                composer.A(2117029498);
                // dirty & 126 (14 + 112) forwards only the currentStep and totalSteps slots, which
                // match the first two arguments of HorizontalProgressBar.
                HorizontalProgressBarKt.HorizontalProgressBar(currentStep, totalSteps, za6.b(rowScope, xh4.a_4, 1.0f, false, 2, null), composer, dirty & 126, 0);
                composer.S();
            }
            if (onClose != null) {
                composer.A(2117029720);
                ec3 closeIcon = mv0.a(h83.a.a);
                long primary_0d7_KjU2 = ThemeManager.INSTANCE.getPrimary_0d7_KjU();
                xh4 iconModifier2 = f.r(xh4.a_4, jv1.s(20.0f));
                composer.A(2117029981);
                // The close handler follows the same caching rule as the back handler, reading the
                // onClose slot, where 2048 means changed.
                boolean closeChanged = (dirty & 7168) == 2048;
                Object onCloseClick = composer.B();
                if (closeChanged || onCloseClick == p31.a_4.a()) {
                    final class CloseClick extends yp3 implements sr2 {
                        final sr2<dt7> $onClose;

                        public CloseClick(sr2<dt7> onClose) {
                            super(0);
                            $onClose = onClose;
                        }

                        @Override
                        public Object invoke() {
                            invoke_2();
                            return dt7.a;
                        }

                        public final void invoke_2() {
                            $onClose.invoke();
                        }
                    }
                    onCloseClick = new CloseClick(onClose);
                    composer.r(onCloseClick);
                }
                composer.S();
                f83.a(closeIcon, "Close", b.d(iconModifier2, false, null, null, (sr2) onCloseClick, 7, null), primary_0d7_KjU2, composer, 48, 0);
                composer.S();
            } else {
                composer.A(2117030024);
                // It mirrors the back-slot spacer, so both ends of the row have the same 20 width
                // with or without buttons.
                by6.a(f.w(xh4.a_4, jv1.s(20.0f)), composer, 6);
                composer.S();
            }
            // Closes, in reverse order of opening, the group after the node, the node itself and
            // the two outer row groups.
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        }
        // Reached after either a skipped or a full composition. RestartHeader keeps the original
        // changed and defaults, so defaults are reapplied on each restart.
        hi6 scope2 = composer.j();
        if (scope2 != null) {
            // Re-invokes this composable when the scope is recomposed
            final class RestartHeader extends yp3 implements is2 {
                final int $currentStep;
                final int $totalSteps;
                final sr2<dt7> $onBack;
                final sr2<dt7> $onClose;
                final xh4 $modifier;
                final int $$changed;
                final int $$default;

                public RestartHeader(int currentStep, int totalSteps, sr2<dt7> onBack, sr2<dt7> onClose, xh4 modifier, int changed, int defaults) {
                    super(2);
                    $currentStep = currentStep;
                    $totalSteps = totalSteps;
                    $onBack = onBack;
                    $onClose = onClose;
                    $modifier = modifier;
                    $$changed = changed;
                    $$default = defaults;
                }

                public final void invoke(p31 composer, int force) {
                    // Bit 0 is set on the saved flags before b16.a. Bit 0 lies inside mask 46811,
                    // so it takes part in the skip test.
                    FeatureStepsHeaderKt.FeatureStepsHeader($currentStep, $totalSteps, $onBack, $onClose, $modifier, composer, b16.a($$changed | 1), $$default);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            scope2.a(new RestartHeader(currentStep, totalSteps, onBack, onClose, modifier, changed, defaults));
        }
    }
}
