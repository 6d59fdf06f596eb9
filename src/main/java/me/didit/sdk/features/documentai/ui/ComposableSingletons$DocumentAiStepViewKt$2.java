/*
 * Supplies one shared, stateless three-argument callback whose typed invoke passes the text of
 * R.string.document_browse_files, looked up by m47.a, to wg7.b with all other arguments left at
 * their defaults. The holder class ComposableSingletons$DocumentAiStepViewKt wraps INSTANCE with
 * i21.c under the key 1122921280, and the a41.V call here repeats that key.
 */
package me.didit.sdk.features.documentai.ui;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ks2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;
import unnamed.za6;

final class ComposableSingletons$DocumentAiStepViewKt$2 extends yp3 implements ks2 {
    public static final ComposableSingletons$DocumentAiStepViewKt$2 INSTANCE = new ComposableSingletons$DocumentAiStepViewKt$2();

    public ComposableSingletons$DocumentAiStepViewKt$2() {
        // The arity 3 has to match the ks2 invoke, which takes scope, composer and changed.
        super(3);
    }

    @Override // unnamed.ks2
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope is cast but only passed through. The typed invoke never reads it.
        invoke((za6) scope, (p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(za6 scope, p31 composer, int changed) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 81) == 16 && composer.h()) {
            // When changed has bit 16 set and bits 1 and 64 clear, for example 16 & 81 = 16, and
            // composer.h() agrees, the text call is skipped entirely.
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(1122921280, changed, -1, "me.didit.sdk.features.documentai.ui.ComposableSingletons$DocumentAiStepViewKt.lambda-2.<anonymous> (DocumentAiStepView.kt:345)");
        }
        wg7.b(m47.a(R.string.document_browse_files, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }
}
