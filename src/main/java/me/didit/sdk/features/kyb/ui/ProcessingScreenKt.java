/*
 * Draws the KYB processing step. ScreenContainer holds a FeatureStepsHeader with the close action,
 * then a column with an eu5 element, a title, a description and one VerificationCheckItem row for
 * the company check. After the column come a spacer weighted 1.0f, PoweredByView and a bottom gap.
 * Sizes, colours and text styles come from DiditDimensions, ThemeManager and DiditTypography. The
 * coordinator is checked for null and saved for reruns but is not otherwise read. Each composable
 * here ends by registering, through composer.j(), a recomposer that calls it again with the same
 * arguments.
 */
package me.didit.sdk.features.kyb.ui;

import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.R;
import me.didit.sdk.features.kyb.KybCoordinator;
import me.didit.sdk.ui.components.FeatureStepsHeaderKt;
import me.didit.sdk.ui.components.PoweredByViewKt;
import me.didit.sdk.ui.components.ScreenContainerKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.bb6;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.eu5;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.iz0;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.nd7;
import unnamed.p31;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;

public final class ProcessingScreenKt {
    /**
     * currentStep and totalSteps go unchanged to FeatureStepsHeader. Bits 2, 4 and 8 of defaults
     * mark currentStep, totalSteps and onClose as not supplied, and an unsupplied onClose becomes
     * null.
     */
    public static final void ProcessingScreen(KybCoordinator coordinator, int currentStep, int totalSteps, sr2<dt7> onClose, p31 parentComposer, int changed, int defaults) {
        sr2<dt7> closeHint = onClose;
        int dirty;
        coordinator.getClass();
        p31 composer = parentComposer.g(573681977);
        // Compose change flags for each parameter
        if ((defaults & 2) != 0) {
            dirty = changed | 48;
        } else if ((changed & 112) == 0) {
            dirty = (composer.c(currentStep) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.c(totalSteps) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.D(closeHint) ? 2048 : 1024;
        }
        // The reuse path needs defaults bit 1 set and dirty masked by 5841 to equal exactly 1168.
        // KybStepView passes defaults 0, and its recomposer passes the same 0, so (0 & 1) == 1 is
        // false and the body runs on every call from there.
        if ((defaults & 1) == 1 && (5841 & dirty) == 1168 && composer.h()) {
            composer.K();
        } else {
            // Resolved before ProcessingContent is built, so the lambda captures null whenever
            // onClose was defaulted.
            if ((defaults & 8) != 0) {
                closeHint = null;
            }
            if (a41.N()) {
                a41.V(573681977, dirty, -1, "me.didit.sdk.features.kyb.ui.ProcessingScreen (ProcessingScreen.kt:33)");
            }
            // Content for ScreenContainer that captures the step numbers and close callback. Its
            // a41.V key 382045056 is the same key used in the i21.b call that wraps it.
            final class ProcessingContent extends yp3 implements ks2 {
                final int $currentStep;
                final int $totalSteps;
                final sr2<dt7> $onClose;

                ProcessingContent(int currentStepArg, int totalStepsArg, sr2<dt7> onCloseArg) {
                    super(3);
                    this.$currentStep = currentStepArg;
                    this.$totalSteps = totalStepsArg;
                    this.$onClose = onCloseArg;
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((iz0) obj, (p31) obj2, ((Number) obj3).intValue());
                    return dt7.a;
                }

                public final void invoke(iz0 ScreenContainer, p31 innerComposer, int flags) {
                    ScreenContainer.getClass();
                    // When the caller gave no bits for the receiver slot (mask 14),
                    // innerComposer.T decides between 4 and 2 before the 91/18 reuse test.
                    if ((flags & 14) == 0) {
                        flags |= innerComposer.T(ScreenContainer) ? 4 : 2;
                    }
                    if ((flags & 91) == 18 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (a41.N()) {
                        a41.V(382045056, flags, -1, "me.didit.sdk.features.kyb.ui.ProcessingScreen.<anonymous> (ProcessingScreen.kt:40)");
                    }
                    // The defaults value 20 is 4 + 16, which flags the third and fifth arguments
                    // (the two nulls) as omitted. FeatureStepsHeader then falls back to its own
                    // values for them.
                    FeatureStepsHeaderKt.FeatureStepsHeader(this.$currentStep, this.$totalSteps, null, this.$onClose, null, innerComposer, 0, 20);
                    xh4.a companion = xh4.a_4;
                    by6.a(f.i(companion, DiditDimensions.INSTANCE.getSpacingXXXL_D9Ej5fM()), innerComposer, 6);
                    xh4 fillWidth = f.h(companion, 0.0f, 1, null);
                    e9.b horizontalAlignment = e9.a_4.g();
                    ip.f verticalArrangement = ip.a.n(DiditDimensions.INSTANCE.getSpacingLG_D9Ej5fM());
                    // Column layout
                    innerComposer.A(-483455358);
                    // gz0.a builds the measure policy from the SpacingLG arrangement and the e9
                    // alignment.
                    g74 measurePolicy = gz0.a(verticalArrangement, horizontalAlignment, innerComposer, 54);
                    innerComposer.A(-1323940314);
                    int compositeKey = s21.a(innerComposer, 0);
                    i51 localMap = innerComposer.p();
                    l31.a nodeFactory = l31.u;
                    sr2<l31> nodeConstructor = nodeFactory.a();
                    ks2<rt6<l31>, p31, Integer, dt7> content = wq3.a(fillWidth);
                    if (innerComposer.i() == null) {
                        s21.d();
                    }
                    innerComposer.H();
                    // nodeConstructor is used only when innerComposer.e() is true. Otherwise q()
                    // is called instead.
                    if (innerComposer.e()) {
                        innerComposer.E(nodeConstructor);
                    } else {
                        innerComposer.q();
                    }
                    p31 updater = du7.a(innerComposer);
                    // Measure policy and local map are written through du7.b using setters from
                    // nodeFactory. The composite key is rewritten only when e() is true or tj3.a
                    // reports no match with updater.B().
                    du7.b(updater, measurePolicy, nodeFactory.c());
                    du7.b(updater, localMap, nodeFactory.e());
                    is2 setCompositeKey = nodeFactory.b();
                    if (updater.e() || !tj3.a(updater.B(), compositeKey)) {
                        updater.r(compositeKey);
                        updater.w(compositeKey, setCompositeKey);
                    }
                    content.invoke(rt6.a(rt6.b(innerComposer)), innerComposer, 0);
                    innerComposer.A(2058660585);
                    jz0 columnScope = jz0.a;
                    // The eu5 element is sized IconHuge and uses the Panel colour and the
                    // SpacingXXS value.
                    eu5.a(f.r(companion, DiditDimensions.INSTANCE.getIconHuge_D9Ej5fM()), ThemeManager.INSTANCE.getPanel_0d7_KjU(), DiditDimensions.INSTANCE.getSpacingXXS_D9Ej5fM(), 0, 0, innerComposer, 390, 24);
                    // Title and description pass the same nd7 argument and differ only in text,
                    // colour (Primary vs Secondary) and style (title vs body).
                    wg7.b(m47.a(R.string.kyb_processing_title, innerComposer, 0), null, ThemeManager.INSTANCE.getPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, nd7.h(nd7.b.a()), 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getTitle(), innerComposer, 0, 0, 65018);
                    wg7.b(m47.a(R.string.kyb_processing_description, innerComposer, 0), null, ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, nd7.h(nd7.b.a()), 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getBody(), innerComposer, 0, 0, 65018);
                    by6.a(f.i(companion, DiditDimensions.INSTANCE.getSpacingXL_D9Ej5fM()), innerComposer, 6);
                    // A single check row is shown, with isChecking true, so its eu5 element is
                    // drawn. The flags 48 fall inside the isChecking mask 112, so
                    // VerificationCheckItem skips its own composer.a comparison of that argument.
                    ProcessingScreenKt.VerificationCheckItem(m47.a(R.string.kyb_processing_check_company, innerComposer, 0), true, innerComposer, 48);
                    innerComposer.S();
                    innerComposer.u();
                    innerComposer.S();
                    innerComposer.S();
                    // iz0.b weights this spacer 1.0f on the ScreenContainer receiver, placing
                    // PoweredByView and a SpacingLG gap after the remaining space.
                    by6.a(iz0.b(ScreenContainer, companion, 1.0f, false, 2, null), innerComposer, 0);
                    PoweredByViewKt.PoweredByView(f.h(companion, 0.0f, 1, null), innerComposer, 6, 0);
                    by6.a(f.i(companion, DiditDimensions.INSTANCE.getSpacingLG_D9Ej5fM()), innerComposer, 6);
                    if (a41.N()) {
                        a41.U();
                    }
                }
            }
            // ProcessingContent is created anew with the current step values on each run of this
            // body and wrapped by i21.b under key 382045056. The outer modifier applies SpacingXL
            // through e.k.
            ScreenContainerKt.ScreenContainer(e.k(f.f(xh4.a_4, 0.0F, 1, null), DiditDimensions.INSTANCE.getSpacingXL_D9Ej5fM(), 0.0f, 2, null), (ks2) i21.b(composer, 382045056, true, new ProcessingContent(currentStep, totalSteps, closeHint)), composer, 54, 0);
            if (a41.N()) {
                a41.U();
            }
        }
        // Reached on both the reuse path and the drawing path, so the recomposer is registered
        // either way.
        hi6 scope = composer.j();
        if (scope != null) {
            // Re-invokes this composable when its recompose scope is invalidated
            final class ProcessingScreenRecomposer extends yp3 implements is2 {
                final KybCoordinator $coordinator;
                final int $currentStep;
                final int $totalSteps;
                final sr2<dt7> $onClose;
                final int $$changed;
                final int $$default;

                ProcessingScreenRecomposer(KybCoordinator coordinatorArg, int currentStepArg, int totalStepsArg, sr2<dt7> onCloseArg, int changedArg, int defaultArg) {
                    super(2);
                    this.$coordinator = coordinatorArg;
                    this.$currentStep = currentStepArg;
                    this.$totalSteps = totalStepsArg;
                    this.$onClose = onCloseArg;
                    this.$$changed = changedArg;
                    this.$$default = defaultArg;
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 innerComposer, int innerChanged) {
                    // Passes the original changed value with bit 1 set through b16.a, along with
                    // the original defaults. A defaulted onClose is therefore reset to null
                    // through bit 8 again.
                    ProcessingScreenKt.ProcessingScreen(this.$coordinator, this.$currentStep, this.$totalSteps, this.$onClose, innerComposer, b16.a(this.$$changed | 1), this.$$default);
                }
            }
            scope.a(new ProcessingScreenRecomposer(coordinator, currentStep, totalSteps, closeHint, changed, defaults));
        }
    }

    /**
     * Draws one row with an optional eu5 element at IconSmall size followed by the text in the
     * Secondary colour. isChecking only decides whether that element appears.
     */
    private static final void VerificationCheckItem(String text, boolean isChecking, p31 parentComposer, int changed) {
        int dirty;
        p31 composer = parentComposer.g(1791770495);
        // dirty gets 4 or 2 from composer.T(text) when the caller left the text slot (mask 14)
        // empty, and 32 or 16 from composer.a for isChecking (mask 112). ProcessingScreen passes
        // 48, so only the text is compared here.
        if ((changed & 14) == 0) {
            dirty = (composer.T(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.a(isChecking) ? 32 : 16;
        }
        // Mask 91 covers both argument slots, and the reuse branch needs the masked value to be
        // exactly 18.
        if ((dirty & 91) == 18 && composer.h()) {
            composer.K();
        } else {
            if (a41.N()) {
                a41.V(1791770495, dirty, -1, "me.didit.sdk.features.kyb.ui.VerificationCheckItem (ProcessingScreen.kt:93)");
            }
            xh4.a companion = xh4.a_4;
            // Fills the width and adds SpacingXS through e.k. Row children are separated by
            // SpacingMD.
            xh4 rowModifier = e.k(f.h(companion, 0.0F, 1, null), 0.0f, DiditDimensions.INSTANCE.getSpacingXS_D9Ej5fM(), 1, null);
            e9.c verticalAlignment = e9.a_4.i();
            ip.f horizontalArrangement = ip.a.n(DiditDimensions.INSTANCE.getSpacingMD_D9Ej5fM());
            // Row layout
            composer.A(693286680);
            g74 measurePolicy = xa6.b(horizontalArrangement, verticalAlignment, composer, 54);
            composer.A(-1323940314);
            int compositeKey = s21.a(composer, 0);
            i51 localMap = composer.p();
            l31.a nodeFactory = l31.u;
            sr2<l31> nodeConstructor = nodeFactory.a();
            ks2<rt6<l31>, p31, Integer, dt7> content = wq3.a(rowModifier);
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
            du7.b(updater, measurePolicy, nodeFactory.c());
            du7.b(updater, localMap, nodeFactory.e());
            is2 setCompositeKey = nodeFactory.b();
            if (updater.e() || !tj3.a(updater.B(), compositeKey)) {
                updater.r(compositeKey);
                updater.w(compositeKey, setCompositeKey);
            }
            content.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            // This A/S pair is made whether or not isChecking is true, so the group count is the
            // same in both cases.
            composer.A(-1001514431);
            if (isChecking) {
                eu5.a(f.r(companion, DiditDimensions.INSTANCE.getIconSmall_D9Ej5fM()), ThemeManager.INSTANCE.getPanel_0d7_KjU(), DiditDimensions.INSTANCE.getSpacingXXS_D9Ej5fM(), 0, 0, composer, 390, 24);
            }
            composer.S();
            // dirty & 14 passes on only the text slot's bits, since text is the first argument to
            // wg7.b.
            wg7.b(text, null, ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getBody(), composer, dirty & 14, 0, 65530);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 scope = composer.j();
        if (scope != null) {
            // Re-invokes this composable when its recompose scope is invalidated
            final class VerificationCheckItemRecomposer extends yp3 implements is2 {
                final String $text;
                final boolean $isChecking;
                final int $$changed;

                VerificationCheckItemRecomposer(String textArg, boolean isCheckingArg, int changedArg) {
                    super(2);
                    this.$text = textArg;
                    this.$isChecking = isCheckingArg;
                    this.$$changed = changedArg;
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 innerComposer, int innerChanged) {
                    ProcessingScreenKt.VerificationCheckItem(this.$text, this.$isChecking, innerComposer, b16.a(this.$$changed | 1));
                }
            }
            // The caller's original changed value is saved here, not dirty. b16.a with bit 1 set
            // is applied to it when the scope reruns.
            scope.a(new VerificationCheckItemRecomposer(text, isChecking, changed));
        }
    }
}
