/*
 * Three-argument callable that never reads its scope argument. Unless skipped, it draws the
 * pdf_unlock string with wg7.b and default options. The holder class registers it as lambda_6
 * under key -1945772364, which this class also passes to a41.V.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ks2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;
import unnamed.za6;

/* compiled from: DocumentUploadScreen.kt */
final class ComposableSingletons$DocumentUploadScreenKt$6 extends yp3 implements ks2 {
    public static final ComposableSingletons$DocumentUploadScreenKt$6 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$6();

    public ComposableSingletons$DocumentUploadScreenKt$6() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((za6) scope, (p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(za6 TextButton, p31 composer, int i) {
        // Skips only when (i & 81) == 16 and composer.h() is true; otherwise it always draws.
        if ((i & 81) == 16 && composer.h()) {
            composer.K();
            return;
        }
        // a41.V and a41.U run only when a41.N() is true, and a41.U follows the drawing call.
        if (a41.N()) {
            a41.V(-1945772364, i, -1, "me.didit.sdk.features.document.ui.ComposableSingletons$DocumentUploadScreenKt.lambda-6.<anonymous> (DocumentUploadScreen.kt:617)");
        }
        wg7.b(m47.a(R.string.pdf_unlock, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }
}
