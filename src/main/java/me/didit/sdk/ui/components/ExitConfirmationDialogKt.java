/*
 * Builds the exit confirmation dialog from two callbacks, onExit and onStay.
 * ExitConfirmationDialog hands SdkAlertDialog_88mDfTA onStay, a content lambda, the shared title
 * and description lambdas, a panel shape from radiusPanel and the ThemeManager background color.
 * The content lambda, ExitConfirmationDialogButtons, places an exit button colored from the
 * DiditColors error color and labeled by lambda_1, then a stay button colored from ThemeManager
 * button1 and labeled by lambda_2. After either the draw or the skip path, if dialogComposer.j()
 * returns a scope, ExitConfirmationDialogRestart is handed to it and calls ExitConfirmationDialog
 * again with the same callbacks and original flags.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.c21;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.p31;
import unnamed.qa6;
import unnamed.r80;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.t80;
import unnamed.tj3;
import unnamed.wq3;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.za6;

public final class ExitConfirmationDialogKt {

    public static final void ExitConfirmationDialog(final sr2<dt7> onExit, final sr2<dt7> onStay, p31 composer, final int changed) {
        // Both callbacks must be non-null; the getClass calls throw NullPointerException before
        // any composer call.
        onExit.getClass();
        onStay.getClass();
        p31 dialogComposer = composer.g(1155460720);
        // When bits 1 to 3 of changed are clear, the onExit bits are filled from
        // dialogComposer.D(onExit): 4 if true, 2 if false.
        int dirty = (changed & 14) == 0 ? (dialogComposer.D(onExit) ? 4 : 2) | changed : changed;
        // Same for onStay at bits 4 to 6: 32 if D(onStay) is true, 16 if false; for example
        // changed 0 with D true for onExit and false for onStay gives dirty 20.
        if ((changed & 112) == 0) {
            dirty |= dialogComposer.D(onStay) ? 32 : 16;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6; dirty 18 (both D checks false) can skip when
        // dialogComposer.h() is true, while dirty 20 gives 16 and always draws.
        if ((dirty & 91) != 18 || !dialogComposer.h()) {
            if (a41.N()) {
                a41.V(1155460720, dirty, -1, "me.didit.sdk.ui.components.ExitConfirmationDialog (ExitConfirmationDialog.kt:39)");
            }
            qa6 panelShape = ra6.c(DiditDimensions.INSTANCE.getRadiusPanel_D9Ej5fM());
            long background_0d7_KjU = ThemeManager.INSTANCE.getBackground_0d7_KjU();

            // Column with the exit and stay buttons.
            final class ExitConfirmationDialogButtons extends yp3 implements is2 {
                /**
                 * Captured from the enclosing call, so a content lambda built on one run keeps the
                 * callbacks of that run.
                 */
                final sr2<dt7> exitAction;
                final sr2<dt7> stayAction;

                ExitConfirmationDialogButtons(sr2<dt7> exitAction, sr2<dt7> stayAction) {
                    super(2);
                    this.exitAction = exitAction;
                    this.stayAction = stayAction;
                }

                public final void invoke(p31 contentComposer, int contentChanged) {
                    // Mask 11 keeps bits 0, 1 and 3; contentChanged 2 with contentComposer.h()
                    // true skips to contentComposer.K(), anything else builds the buttons.
                    if ((contentChanged & 11) != 2 || !contentComposer.h()) {
                        if (a41.N()) {
                            a41.V(-1452499544, contentChanged, -1, "me.didit.sdk.ui.components.ExitConfirmationDialog.<anonymous> (ExitConfirmationDialog.kt:63)");
                        }
                        // The mask 7 sets bits 0 to 2 for the three 0.0f arguments and leaves bit
                        // 3 clear for the spacingSM value, the only one supplied.
                        xh4 columnModifier = e.m(f.h(xh4.a_4, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM(), 7, null);
                        sr2<dt7> exitClick = exitAction;
                        final sr2<dt7> stayClick = stayAction;
                        // The three A calls, here and below, are balanced by the three S calls
                        // after the buttons, with u after the first; adding or removing one on
                        // either side leaves them unmatched.
                        contentComposer.A(-483455358);
                        g74 measurePolicy = gz0.a(ip.a.n(DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM()), e9.a_4.k(), contentComposer, 6);
                        contentComposer.A(-1323940314);
                        int compositeKeyHash = s21.a(contentComposer, 0);
                        i51 localMap = contentComposer.p();
                        l31.a nodeFactory = l31.u;
                        sr2<l31> nodeConstructor = nodeFactory.a();
                        ks2<rt6<l31>, p31, Integer, dt7> skippableUpdate = wq3.a(columnModifier);
                        if (contentComposer.i() == null) {
                            s21.d();
                        }
                        contentComposer.H();
                        if (contentComposer.e()) {
                            contentComposer.E(nodeConstructor);
                        } else {
                            contentComposer.q();
                        }
                        p31 updater = du7.a(contentComposer);
                        du7.b(updater, measurePolicy, nodeFactory.c());
                        du7.b(updater, localMap, nodeFactory.e());
                        is2 setCompositeKeyHash = nodeFactory.b();
                        // updater.r and updater.w run when updater.e() is true or tj3.a rejects
                        // the value from updater.B(), so the hash is not written again when
                        // neither holds.
                        if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
                            updater.r(compositeKeyHash);
                            updater.w(compositeKeyHash, setCompositeKeyHash);
                        }
                        skippableUpdate.invoke(rt6.a(rt6.b(contentComposer)), contentComposer, 0);
                        contentComposer.A(2058660585);
                        jz0 columnScope = jz0.a;
                        qa6 exitButtonShape = ra6.c(DiditDimensions.INSTANCE.getRadiusButton_D9Ej5fM());
                        r80 buttonDefaults = r80.a;
                        // Both buttons share the same shape, modifier and flag pair 805306416 and
                        // 484; only the click, the colors and the label differ, and the exit
                        // colors call adds 6 to its flags.
                        t80.a(exitClick, f.h(xh4.a_4, 0.0f, 1, null), false, exitButtonShape, buttonDefaults.b(DiditColors.INSTANCE.getError_0d7_KjU(), 0L, 0L, 0L, contentComposer, (r80.o << 12) | 6, 14), null, null, null, null, ComposableSingletons$ExitConfirmationDialogKt.INSTANCE.getLambda_1$sdk_core_release(), contentComposer, 805306416, 484);
                        ks2<za6, p31, Integer, dt7> stayLabel = ComposableSingletons$ExitConfirmationDialogKt.INSTANCE.getLambda_2$sdk_core_release();
                        xh4 stayModifier = f.h(xh4.a_4, 0.0f, 1, null);
                        qa6 stayButtonShape = ra6.c(DiditDimensions.INSTANCE.getRadiusButton_D9Ej5fM());
                        long button1_0d7_KjU = ThemeManager.INSTANCE.getButton1_0d7_KjU();
                        int colorsChanged = r80.o;
                        // The stay button's click is onStay, which is also the first argument to
                        // SdkAlertDialog_88mDfTA.
                        t80.a(stayClick, stayModifier, false, stayButtonShape, buttonDefaults.b(button1_0d7_KjU, 0L, 0L, 0L, contentComposer, colorsChanged << 12, 14), null, null, null, null, stayLabel, contentComposer, 805306416, 484);
                        contentComposer.S();
                        contentComposer.u();
                        contentComposer.S();
                        contentComposer.S();
                        if (a41.N()) {
                            a41.U();
                            return;
                        }
                        return;
                    }
                    contentComposer.K();
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }
            }

            // Key -1452499544 matches the one the content lambda passes to a41.V; a new
            // ExitConfirmationDialogButtons is built with the current callbacks each time this
            // branch runs.
            c21 content = i21.b(dialogComposer, -1452499544, true, new ExitConfirmationDialogButtons(onExit, onStay));
            ComposableSingletons$ExitConfirmationDialogKt singletons = ComposableSingletons$ExitConfirmationDialogKt.INSTANCE;
            // Shifting dirty right by 3 moves the onStay bits (4 to 6) down to bits 1 to 3, since
            // onStay is the first argument here: dirty 20 gives 2, so the flags become 0x36c32.
            SdkAlertDialogKt.SdkAlertDialog_88mDfTA(onStay, (is2) content, null, null, singletons.getLambda_3$sdk_core_release(), singletons.getLambda_4$sdk_core_release(), panelShape, background_0d7_KjU, dialogComposer, ((dirty >> 3) & 14) | 0x36c30, 4);
            if (a41.N()) {
                a41.U();
            }
        } else {
            dialogComposer.K();
        }
        // Reached after both the draw and the skip path.
        hi6 scope = dialogComposer.j();
        if (scope != null) {
            // Re-runs this composable when its scope is recomposed.
            final class ExitConfirmationDialogRestart extends yp3 implements is2 {
                final sr2<dt7> exitAction;
                final sr2<dt7> stayAction;
                /**
                 * Holds the original changed, not dirty, so the rerun recomputes dirty from fresh
                 * D checks.
                 */
                final int changedFlags;

                ExitConfirmationDialogRestart(sr2<dt7> exitAction, sr2<dt7> stayAction, int changedFlags) {
                    super(2);
                    this.exitAction = exitAction;
                    this.stayAction = stayAction;
                    this.changedFlags = changedFlags;
                }

                public final void invoke(p31 restartComposer, int restartChanged) {
                    // Bit 0 is forced on before b16.a; changed 0 is passed as b16.a(1).
                    ExitConfirmationDialogKt.ExitConfirmationDialog(exitAction, stayAction, restartComposer, b16.a(changedFlags | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }
            }
            // Captures the callbacks of this call, so a rerun uses them even if a caller later
            // supplies different ones.
            scope.a(new ExitConfirmationDialogRestart(onExit, onStay, changed));
        }
    }
}
