/*
 * A shared four-argument lambda kept as one INSTANCE whose body emits nothing: after null checks
 * it only runs the optional a41 trace start and end around an empty body.
 */
package me.didit.sdk.ui.components;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ms2;
import unnamed.p31;
import unnamed.tq;
import unnamed.u57;
import unnamed.yp3;

final class ComposableSingletons$AppLogoKt$1 extends yp3 implements ms2 {
    public static final ComposableSingletons$AppLogoKt$1 INSTANCE = new ComposableSingletons$AppLogoKt$1();

    public ComposableSingletons$AppLogoKt$1() {
        super(4);
    }

    public final void invoke(u57 $this$AsyncImage_KhMI7y0, tq.c.c_2 it, p31 composer, int changed) {
        // The two getClass calls act as null checks, so a null receiver or image state throws
        // NullPointerException before the composer is touched.
        $this$AsyncImage_KhMI7y0.getClass();
        it.getClass();
        // Mask 0x281 keeps bits 0, 7 and 9 of changed; changed 128 passes while 129 or 640 does
        // not, and only then does composer.h() decide the early composer.K() return.
        if ((changed & 0x281) == 128 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-1293652822, changed, -1, "me.didit.sdk.ui.components.ComposableSingletons$AppLogoKt.lambda-1.<anonymous> (AppLogo.kt:42)");
        }
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((u57) o, (tq.c.c_2) o1, (p31) o2, ((Number) o3).intValue());
        return dt7.a;
    }
}
