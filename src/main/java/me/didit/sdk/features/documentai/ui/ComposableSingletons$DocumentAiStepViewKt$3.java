/*
 * Supplies one shared, stateless two-argument callback, taking no scope, whose typed invoke sends
 * the text of R.string.document_upload_from, looked up by m47.a, to wg7.b. The holder class wraps
 * INSTANCE with i21.c under the key 1253312828, the same key passed to a41.V here.
 */
package me.didit.sdk.features.documentai.ui;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;

final class ComposableSingletons$DocumentAiStepViewKt$3 extends yp3 implements is2 {
    public static final ComposableSingletons$DocumentAiStepViewKt$3 INSTANCE = new ComposableSingletons$DocumentAiStepViewKt$3();

    public ComposableSingletons$DocumentAiStepViewKt$3() {
        // The 2 matches the two parameters, composer and changed, of the is2 invoke.
        super(2);
    }

    @Override // unnamed.is2
    public Object invoke(Object composer, Object changed) {
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int changed) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 11) == 2 && composer.h()) {
            // Mask 11 covers bits 1, 2 and 8. Worked case: changed 2 gives 2, so the call is
            // skipped if composer.h() is true. changed 3 gives 3, so the text is always emitted.
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(1253312828, changed, -1, "me.didit.sdk.features.documentai.ui.ComposableSingletons$DocumentAiStepViewKt.lambda-3.<anonymous> (DocumentAiStepView.kt:322)");
        }
        // This is the same wg7.b call as the other text callbacks, including the trailing 131070,
        // and differs only in the string resource.
        wg7.b(m47.a(R.string.document_upload_from, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }
}
