/*
 * Supplies the single draw lambda for the viewfinder icon, which the holder class wraps with i21.c
 * under the same key this lambda passes to a41.V.
 */
package me.didit.sdk.features.face.components;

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

final class ComposableSingletons$FaceFrameOverlayKt$1 extends yp3 implements is2 {
    public static final ComposableSingletons$FaceFrameOverlayKt$1 INSTANCE = new ComposableSingletons$FaceFrameOverlayKt$1();

    public ComposableSingletons$FaceFrameOverlayKt$1() {
        super(2);
    }

    @Override // unnamed.is2
    public Object invoke(Object p31Var, Object num) {
        // Casts the second argument to Number, so a non-numeric value fails before any drawing.
        invoke((p31) p31Var, ((Number) num).intValue());
        return dt7.a;
    }

    // Draws the viewfinder icon, skipping when the composer reports nothing changed.
    public final void invoke(p31 p31Var, int i) {
        // Example: i = 2 gives 2 & 11 = 2, so if p31Var.h() is true, K() runs and nothing is
        // drawn.
        if ((i & 11) == 2 && p31Var.h()) {
            p31Var.K();
            return;
        }
        if (a41.N()) {
            a41.V(-1180027805, i, -1, "me.didit.sdk.features.face.components.ComposableSingletons$FaceFrameOverlayKt.lambda-1.<anonymous> (FaceFrameOverlay.kt:209)");
        }
        f83.b(a15.c(R.drawable.ic_viewfinder, p31Var, 0), "Capture", f.r(xh4.a_4, jv1.s(31.0F)), fx0.b.a(), p31Var, 3512, 0);
        if (a41.N()) {
            a41.U();
        }
    }
}
