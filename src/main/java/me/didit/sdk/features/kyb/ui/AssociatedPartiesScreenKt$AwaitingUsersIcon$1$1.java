/*
 * Draws the background of the awaiting-users icon through one shared INSTANCE. The untyped invoke
 * casts its argument to pw1, runs the typed invoke and returns dt7.a. The typed invoke builds one
 * stroke of width 2.5 and reuses it for two outlined shapes in ThemeManager's pill-text colour:
 * first one with radius 10 at point 28, 22, then an arc with angles 205 and 130 in a 36 by 32 box
 * whose corner is at 10, 32.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.dt7;
import unnamed.h57;
import unnamed.ht6;
import unnamed.i57;
import unnamed.jv1;
import unnamed.pw1;
import unnamed.ur2;
import unnamed.yp3;
import unnamed.yu4;

final class AwaitingUsersIconBackground extends yp3 implements ur2 {
    public static final AwaitingUsersIconBackground INSTANCE = new AwaitingUsersIconBackground();

    AwaitingUsersIconBackground() {
        super(1);
    }

    @Override
    public Object invoke(Object drawScope) {
        invoke((pw1) drawScope);
        return dt7.a;
    }

    public final void invoke(pw1 drawScope) {
        // Throws NullPointerException right away when the scope is null, before the stroke is
        // built or anything is drawn.
        drawScope.getClass();
        h57 stroke = new h57(drawScope.K1(jv1.s(2.5f)), 0.0f, i57.a.b(), 0, null, 26, null);
        long pillText = ThemeManager.INSTANCE.getPillText_0d7_KjU();
        float headRadius = drawScope.K1(jv1.s(10));
        long headCenter = yu4.a(drawScope.K1(jv1.s(28)), drawScope.K1(jv1.s(22)));
        pw1.t1(drawScope, pillText, headRadius, headCenter, 0.0f, stroke, null, 0, 104, null);
        long pillText2 = ThemeManager.INSTANCE.getPillText_0d7_KjU();
        long arcTopLeft = yu4.a(drawScope.K1(jv1.s(10)), drawScope.K1(jv1.s(32)));
        long arcSize = ht6.a(drawScope.K1(jv1.s(36)), drawScope.K1(jv1.s(32)));
        pw1.t0(drawScope, pillText2, 205.0f, 130.0f, false, arcTopLeft, arcSize, 0.0f, stroke, null, 0, 832, null);
    }
}
