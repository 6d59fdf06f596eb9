/*
 * Title of the exit confirmation dialog: it passes the exit_confirmation_title string, the
 * ThemeManager primary color, the DiditTypography title style and the alignment from nd7.b.a() to
 * wg7.b. ComposableSingletons$ExitConfirmationDialogKt wraps its INSTANCE as lambda_3, which
 * ExitConfirmationDialogKt hands to SdkAlertDialog_88mDfTA as its fifth argument.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.mi7;
import unnamed.nd7;
import unnamed.p31;
import unnamed.wg7;
import unnamed.xh4;
import unnamed.yp3;

final class ComposableSingletons$ExitConfirmationDialogKt$3 extends yp3 implements is2 {
    public static final ComposableSingletons$ExitConfirmationDialogKt$3 INSTANCE = new ComposableSingletons$ExitConfirmationDialogKt$3();

    public ComposableSingletons$ExitConfirmationDialogKt$3() {
        super(2);
    }

    public final void invoke(p31 composer, int changed) {
        // Mask 0xb keeps bits 0, 1 and 3; changed 2 can take the early composer.K() return when
        // composer.h() is true, while 3 or 10 always runs the body.
        if ((changed & 0xb) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-1501552789, changed, -1, "me.didit.sdk.ui.components.ComposableSingletons$ExitConfirmationDialogKt.lambda-3.<anonymous> (ExitConfirmationDialog.kt:45)");
        }
        String text = m47.a(R.string.exit_confirmation_title, composer, 0);
        mi7 title = DiditTypography.INSTANCE.getTitle();
        long primary_0d7_KjU = ThemeManager.INSTANCE.getPrimary_0d7_KjU();
        int textAlign = nd7.b.a();
        // The trailing 65016 is 0xFDF8, which has bits 0, 1, 2 and 9 clear, one per argument
        // position given a real value here (text, modifier, color, alignment); the button labels
        // pass 65530, 0xFFFA, clearing only bits 0 and 2 for text and color.
        wg7.b(text, f.h(xh4.a_4, 0.0f, 1, null), primary_0d7_KjU, 0L, null, null, null, 0L, null, nd7.h(textAlign), 0L, 0, false, 0, 0, null, title, composer, 48, 0, 65016);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((p31) p1, ((Number) p2).intValue());
        return dt7.a;
    }
}
