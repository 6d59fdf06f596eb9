/*
 * Singleton two-argument callable that, unless its flags and composer.h() say to skip, reads the
 * common_go_back string and hands it to f83.a together with eq.a(g83.a) and fx0.b.g(). The holder
 * class wraps INSTANCE under the same key, -1743650092, that a41.V receives here.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.dt7;
import unnamed.eq;
import unnamed.f83;
import unnamed.fx0;
import unnamed.g83;
import unnamed.is2;
import unnamed.m47;
import unnamed.p31;
import unnamed.yp3;

/* compiled from: DocumentCaptureScreen.kt */
final class ComposableSingletons$DocumentCaptureScreenKt$1 extends yp3 implements is2 {
    public static final ComposableSingletons$DocumentCaptureScreenKt$1 INSTANCE = new ComposableSingletons$DocumentCaptureScreenKt$1();

    public ComposableSingletons$DocumentCaptureScreenKt$1() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // Skips only when (i & 11) == 2 and composer.h() is true; i = 2 gives 2 & 11 = 2 and falls
        // to composer.K(), while i = 3 gives 3 and draws.
        if ((i & 11) != 2 || !composer.h()) {
            if (a41.N()) {
                a41.V(-1743650092, i, -1, "me.didit.sdk.features.document.ui.ComposableSingletons$DocumentCaptureScreenKt.lambda-1.<anonymous> (DocumentCaptureScreen.kt:663)");
            }
            f83.a(eq.a(g83.a), m47.a(R.string.common_go_back, composer, 0), null, fx0.b.g(), composer, 3072, 4);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
