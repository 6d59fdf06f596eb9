/*
 * Three-argument callable that ignores its scope argument and, unless skipped, draws the
 * common_cancel string through wg7.b with default options. The holder class stores it as lambda_7
 * under key -1535023178, the key this class passes to a41.V.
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
final class ComposableSingletons$DocumentUploadScreenKt$7 extends yp3 implements ks2 {
    public static final ComposableSingletons$DocumentUploadScreenKt$7 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$7();

    public ComposableSingletons$DocumentUploadScreenKt$7() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((za6) scope, (p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(za6 TextButton, p31 composer, int i) {
        // i = 16 gives 16 & 81 = 16, so a true composer.h() leads to composer.K() with nothing
        // drawn.
        if ((i & 81) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-1535023178, i, -1, "me.didit.sdk.features.document.ui.ComposableSingletons$DocumentUploadScreenKt.lambda-7.<anonymous> (DocumentUploadScreen.kt:628)");
        }
        wg7.b(m47.a(R.string.common_cancel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }
}
