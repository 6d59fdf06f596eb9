/*
 * Renders one text label, the localized document_photo_library string, as content that takes a za6
 * receiver, a composer and change flags. Its single INSTANCE is wrapped by
 * ComposableSingletons$DocumentUploadScreenKt under key -1280099831, the same number given to
 * a41.V here.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ks2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;
import unnamed.za6;

final class ComposableSingletons$DocumentUploadScreenKt$1 extends yp3 implements ks2 {
    public static final ComposableSingletons$DocumentUploadScreenKt$1 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$1();

    public ComposableSingletons$DocumentUploadScreenKt$1() {
        // The 3 passed to yp3 matches the three arguments that the generic invoke unpacks.
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument must be a Number. It is narrowed to int before delegating, and dt7.a
        // is returned as the result.
        invoke((za6) obj, (p31) obj2, ((Number) obj3).intValue());
        return dt7.a;
    }

    public final void invoke(za6 DropdownMenuItem, p31 composer, int changed) {
        // Calling getClass on the receiver makes a null za6 throw NullPointerException before any
        // text is drawn.
        DropdownMenuItem.getClass();
        // Skip when nothing changed and the composer can reuse the previous result
        if ((changed & 81) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-1280099831, changed, -1, "me.didit.sdk.features.kyb.ui.ComposableSingletons$DocumentUploadScreenKt.lambda-1.<anonymous> (DocumentUploadScreen.kt:405)");
        }
        wg7.b(m47.a(R.string.document_photo_library, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }
}
