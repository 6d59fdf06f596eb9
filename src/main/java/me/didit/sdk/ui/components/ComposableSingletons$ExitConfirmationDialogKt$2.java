/*
 * Label for the second button of the exit confirmation dialog: it passes the
 * exit_confirmation_stay string, the DiditColors button text color and the DiditTypography body
 * style to wg7.b. ComposableSingletons$ExitConfirmationDialogKt wraps its INSTANCE as lambda_2,
 * and ExitConfirmationDialogKt attaches that to the button whose click is onStay.
 */
package me.didit.sdk.ui.components;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.DiditTypography;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ks2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;
import unnamed.za6;

final class ComposableSingletons$ExitConfirmationDialogKt$2 extends yp3 implements ks2 {
    public static final ComposableSingletons$ExitConfirmationDialogKt$2 INSTANCE = new ComposableSingletons$ExitConfirmationDialogKt$2();

    public ComposableSingletons$ExitConfirmationDialogKt$2() {
        super(3);
    }

    public final void invoke(za6 TextButton, p31 composer, int changed) {
        // Throws NullPointerException on a null scope argument before any other work.
        TextButton.getClass();
        // Mask 0x51 keeps bits 0, 4 and 6; changed 16 can take the early composer.K() return when
        // composer.h() is true, while 17 or 80 always runs the body.
        if ((changed & 0x51) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(1863940421, changed, -1, "me.didit.sdk.ui.components.ComposableSingletons$ExitConfirmationDialogKt.lambda-2.<anonymous> (ExitConfirmationDialog.kt:94)");
        }
        // Identical to the exit label except for the string resource, so a color or style change
        // made in one should usually be mirrored here.
        wg7.b(m47.a(R.string.exit_confirmation_stay, composer, 0), null, DiditColors.INSTANCE.getButtonText1_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getBody(), composer, 384, 0, 65530);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((za6) p1, (p31) p2, ((Number) p3).intValue());
        return dt7.a;
    }
}
