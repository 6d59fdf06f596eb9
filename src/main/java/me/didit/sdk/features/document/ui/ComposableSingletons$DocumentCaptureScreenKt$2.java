/*
 * Singleton two-argument callable that, unless skipped, loads the ic_camera_switch drawable
 * through a15.c and passes it to f83.b. It passes null as the second argument, a value built by
 * f.r from xh4.a_4 and jv1.s(23.0F), and fx0.b.g(). The holder class registers it under key
 * 581066117.
 */
package me.didit.sdk.features.document.ui;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.R;

import unnamed.a15;
import unnamed.a41;
import unnamed.dt7;
import unnamed.f83;
import unnamed.fx0;
import unnamed.is2;
import unnamed.jv1;
import unnamed.p31;
import unnamed.xh4;
import unnamed.yp3;

/* compiled from: DocumentCaptureScreen.kt */
final class ComposableSingletons$DocumentCaptureScreenKt$2 extends yp3 implements is2 {
    public static final ComposableSingletons$DocumentCaptureScreenKt$2 INSTANCE = new ComposableSingletons$DocumentCaptureScreenKt$2();

    public ComposableSingletons$DocumentCaptureScreenKt$2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }

    public final void invoke(p31 composer, int i) {
        // With i = 2, 2 & 11 = 2, so a true composer.h() leads to composer.K() and nothing is
        // drawn; any i whose masked value differs draws.
        if ((i & 11) != 2 || !composer.h()) {
            // a41.V and a41.U both run only when a41.N() is true, so they stay paired around the
            // drawing call.
            if (a41.N()) {
                a41.V(581066117, i, -1, "me.didit.sdk.features.document.ui.ComposableSingletons$DocumentCaptureScreenKt.lambda-2.<anonymous> (DocumentCaptureScreen.kt:806)");
            }
            f83.b(a15.c(R.drawable.ic_camera_switch, composer, 0), null, f.r(xh4.a_4, jv1.s(23.0F)), fx0.b.g(), composer, 3512, 0);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
