/*
 * Two-argument callable that, unless skipped, resolves the pdf_password_placeholder string and
 * draws it through wg7.b with default options. The holder class stores it as lambda_9 under key
 * -670302806, the key this class passes to a41.V.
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
final class ComposableSingletons$DocumentUploadScreenKt$9 extends yp3 implements is2 {
    public static final ComposableSingletons$DocumentUploadScreenKt$9 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$9();

    public ComposableSingletons$DocumentUploadScreenKt$9() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // For i = 2, 2 & 11 = 2, so when composer.h() is true it calls composer.K() and draws
        // nothing.
        if ((i & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                a41.V(-670302806, i, -1, "me.didit.sdk.features.document.ui.ComposableSingletons$DocumentUploadScreenKt.lambda-9.<anonymous> (DocumentUploadScreen.kt:579)");
            }
            wg7.b(m47.a(R.string.pdf_password_placeholder, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
