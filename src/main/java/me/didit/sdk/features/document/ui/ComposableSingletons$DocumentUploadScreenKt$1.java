/*
 * Three-argument callable whose first argument, the scope, is never read. Unless skipped, it
 * resolves the document_photo_library string through m47.a and draws it with wg7.b, passing
 * defaults for every other option. The holder class registers it as lambda_1 under key 106006332.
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
final class ComposableSingletons$DocumentUploadScreenKt$1 extends yp3 implements ks2 {
    public static final ComposableSingletons$DocumentUploadScreenKt$1 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$1();

    public ComposableSingletons$DocumentUploadScreenKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((za6) scope, (p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(za6 ElevatedButton, p31 composer, int i) {
        // Skips only when (i & 81) == 16 and composer.h() is true; i = 16 gives 16 and calls
        // composer.K(), while i = 17 gives 17 and draws.
        if ((i & 81) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(106006332, i, -1, "me.didit.sdk.features.document.ui.ComposableSingletons$DocumentUploadScreenKt.lambda-1.<anonymous> (DocumentUploadScreen.kt:512)");
        }
        wg7.b(m47.a(R.string.document_photo_library, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }
}
