/*
 * Three-argument callable that ignores its scope argument. Unless skipped, it draws the
 * document_browse_files string through wg7.b, using the same default arguments as the other text
 * callables. The holder class registers it as lambda_2 under key -2101385026, the same key this
 * class passes to a41.V.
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
final class ComposableSingletons$DocumentUploadScreenKt$2 extends yp3 implements ks2 {
    public static final ComposableSingletons$DocumentUploadScreenKt$2 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$2();

    public ComposableSingletons$DocumentUploadScreenKt$2() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((za6) scope, (p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(za6 OutlinedButton, p31 composer, int i) {
        // With i = 16, 16 & 81 = 16, so a true composer.h() means composer.K() is called and
        // nothing is drawn.
        if ((i & 81) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-2101385026, i, -1, "me.didit.sdk.features.document.ui.ComposableSingletons$DocumentUploadScreenKt.lambda-2.<anonymous> (DocumentUploadScreen.kt:529)");
        }
        wg7.b(m47.a(R.string.document_browse_files, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }
}
