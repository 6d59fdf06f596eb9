/*
 * Renders the localized document_upload_from string as a text label, taking only a composer and
 * change flags and no receiver. Its INSTANCE is wrapped by
 * ComposableSingletons$DocumentUploadScreenKt under key 2135722435, the same number passed to
 * a41.V.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;

final class ComposableSingletons$DocumentUploadScreenKt$3 extends yp3 implements is2 {
    public static final ComposableSingletons$DocumentUploadScreenKt$3 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$3();

    public ComposableSingletons$DocumentUploadScreenKt$3() {
        // Arity 2 matches the two arguments unpacked below, unlike the three-argument siblings
        // that also take a za6 receiver.
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number. It is narrowed to int, and dt7.a is returned.
        invoke((p31) obj, ((Number) obj2).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int changed) {
        // Skip when nothing changed and the composer can reuse the previous result
        if ((changed & 11) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(2135722435, changed, -1, "me.didit.sdk.features.kyb.ui.ComposableSingletons$DocumentUploadScreenKt.lambda-3.<anonymous> (DocumentUploadScreen.kt:398)");
        }
        // The label text is looked up through m47.a each time the body runs. All other wg7.b
        // arguments are left at the fixed values shown.
        wg7.b(m47.a(R.string.document_upload_from, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }
}
