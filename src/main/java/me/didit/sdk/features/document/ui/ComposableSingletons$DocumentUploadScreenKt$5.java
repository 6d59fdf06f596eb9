/*
 * Two-argument callable that, unless skipped, resolves the error_title string and draws it through
 * wg7.b with default options. The holder class stores it as lambda_5 under key -210756167, the
 * same key this class passes to a41.V.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;

/* compiled from: DocumentUploadScreen.kt */
final class ComposableSingletons$DocumentUploadScreenKt$5 extends yp3 implements is2 {
    public static final ComposableSingletons$DocumentUploadScreenKt$5 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$5();

    public ComposableSingletons$DocumentUploadScreenKt$5() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // For i = 2, 2 & 11 = 2, so a true composer.h() sends it to composer.K(); i = 0 gives 0
        // and draws.
        if ((i & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                a41.V(-210756167, i, -1, "me.didit.sdk.features.document.ui.ComposableSingletons$DocumentUploadScreenKt.lambda-5.<anonymous> (DocumentUploadScreen.kt:539)");
            }
            wg7.b(m47.a(R.string.error_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
