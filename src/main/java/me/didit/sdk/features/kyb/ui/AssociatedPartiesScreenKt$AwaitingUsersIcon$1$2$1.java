/*
 * Draws the check mark inside the awaiting-users badge through one shared INSTANCE, with the same
 * untyped-to-typed invoke bridge as the background callback. The typed invoke builds a stroke of
 * width 1.5 and a path through the points 2.5,6 then 5,8.5 then 9.5,3.5. It strokes that path once
 * in ThemeManager's button-text colour.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ah;
import unnamed.dt7;
import unnamed.h57;
import unnamed.i57;
import unnamed.jv1;
import unnamed.pw1;
import unnamed.ur2;
import unnamed.w25;
import unnamed.yp3;

final class AwaitingUsersIconCheck extends yp3 implements ur2 {
    public static final AwaitingUsersIconCheck INSTANCE = new AwaitingUsersIconCheck();

    AwaitingUsersIconCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object drawScope) {
        invoke((pw1) drawScope);
        return dt7.a;
    }

    public final void invoke(pw1 drawScope) {
        drawScope.getClass();
        h57 stroke = new h57(drawScope.K1(jv1.s(1.5f)), 0.0f, i57.a.b(), 0, null, 26, null);
        w25 path = ah.a();
        path.w(drawScope.K1(jv1.s(2.5f)), drawScope.K1(jv1.s(6)));
        path.A(drawScope.K1(jv1.s(5)), drawScope.K1(jv1.s(8.5f)));
        path.A(drawScope.K1(jv1.s(9.5f)), drawScope.K1(jv1.s(3.5f)));
        pw1.F1(drawScope, path, ThemeManager.INSTANCE.getButtonText1_0d7_KjU(), 0.0f, stroke, null, 0, 52, null);
    }
}
