/*
 * Two-argument callable that, unless skipped, resolves the pdf_password_title string and draws it
 * through wg7.b. The holder class stores it as lambda_8 under key -132635078, which this class
 * also passes to a41.V.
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
final class ComposableSingletons$DocumentUploadScreenKt$8 extends yp3 implements is2 {
    public static final ComposableSingletons$DocumentUploadScreenKt$8 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$8();

    public ComposableSingletons$DocumentUploadScreenKt$8() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // Draws unless (i & 11) == 2 and composer.h() is true; i = 3 gives 3 and always draws.
        if ((i & 11) != 2 || !composer.h()) {
            // The a41.V and a41.U calls run only when a41.N() is true.
            if (a41.N()) {
                a41.V(-132635078, i, -1, "me.didit.sdk.features.document.ui.ComposableSingletons$DocumentUploadScreenKt.lambda-8.<anonymous> (DocumentUploadScreen.kt:559)");
            }
            wg7.b(m47.a(R.string.pdf_password_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
