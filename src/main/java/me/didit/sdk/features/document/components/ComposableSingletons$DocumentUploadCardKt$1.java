/*
 * Lambda_1 body for the document upload card. Unless skipped, it passes kq1.a(h83.a_4.a()), the
 * localized common_remove string, a null third argument and ThemeManager's pillText color to f83.a
 * with flags 0 and 4. ComposableSingletons$DocumentUploadCardKt stores it as lambda_1.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.dt7;
import unnamed.f83;
import unnamed.h83;
import unnamed.is2;
import unnamed.kq1;
import unnamed.m47;
import unnamed.p31;
import unnamed.yp3;

final class ComposableSingletons$DocumentUploadCardKt$1 extends yp3 implements is2<p31, Integer, dt7> {
    public static final ComposableSingletons$DocumentUploadCardKt$1 INSTANCE = new ComposableSingletons$DocumentUploadCardKt$1();

    public ComposableSingletons$DocumentUploadCardKt$1() {
        super(2);
    }

    @Override
    public dt7 invoke(p31 composer, Integer changed) {
        invoke(composer, changed.intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int changed) {
        // Skip only when the first slot gives 2 under mask 11 with bit 1 clear and h() is true.
        if ((changed & 11) == 2 && composer.h()) {
            composer.K();
        } else {
            if (a41.N()) {
                a41.V(1724580659, changed, -1, "me.didit.sdk.features.document.components.ComposableSingletons$DocumentUploadCardKt.lambda-1.<anonymous> (DocumentUploadCard.kt:313)");
            }
            // This body is identical to ComposableSingletons$DocumentUploadCardKt$2 apart from the
            // 1724580659 key used above.
            f83.a(kq1.a(h83.a_4.a()), m47.a(R.string.common_remove, composer, 0), null, ThemeManager.INSTANCE.getPillText_0d7_KjU(), composer, 0, 4);
            if (a41.N()) {
                a41.U();
            }
        }
    }
}
