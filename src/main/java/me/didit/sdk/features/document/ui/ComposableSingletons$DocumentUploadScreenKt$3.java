/*
 * Two-argument callable that, unless skipped, resolves the document_upload_from string and draws
 * it with wg7.b. The holder class stores it as lambda_3 under key 54261826, which this class also
 * passes to a41.V.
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
final class ComposableSingletons$DocumentUploadScreenKt$3 extends yp3 implements is2 {
    public static final ComposableSingletons$DocumentUploadScreenKt$3 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$3();

    public ComposableSingletons$DocumentUploadScreenKt$3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // Draws unless (i & 11) == 2 and composer.h() is true; for example i = 2 with h() true
        // ends at composer.K().
        if ((i & 11) != 2 || !composer.h()) {
            // The a41.V and a41.U calls run only while a41.N() is true.
            if (a41.N()) {
                a41.V(54261826, i, -1, "me.didit.sdk.features.document.ui.ComposableSingletons$DocumentUploadScreenKt.lambda-3.<anonymous> (DocumentUploadScreen.kt:505)");
            }
            wg7.b(m47.a(R.string.document_upload_from, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
