/*
 * Draws a vertical progress bar by sizing the modifier from width and height and painting through
 * a cached draw lambda passed to eo0.a. When their defaultBits are set, modifier falls back to
 * xh4.a_4 and height and width fall back to DiditDimensions values. The lambda paints a rounded
 * track in a color derived from the theme's surface2 color. When progress is positive, it also
 * paints a gradient fill between button1 and a derived button1 color. The lambda is stored via
 * comp.r and reused from comp.B until the progress slot or any of the three colors is flagged as
 * changed. A restart object then re-invokes the function with the resolved arguments.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.dt6;
import unnamed.dt7;
import unnamed.eo0;
import unnamed.fx0;
import unnamed.hi6;
import unnamed.ht6;
import unnamed.is2;
import unnamed.p31;
import unnamed.pw1;
import unnamed.qa1;
import unnamed.u60;
import unnamed.ur2;
import unnamed.uz5;
import unnamed.wu4;
import unnamed.ww0;
import unnamed.xh4;
import unnamed.yp3;

public final class VerticalProgressBarKt {
    public static final void VerticalProgressBar_UuyPYSY(final float progress, xh4 modifier, float height, float width, p31 composer, final int changed, final int defaultBits) {
        int dirty;
        xh4 resolvedModifier;
        p31 comp = composer.g(-764077765);
        // Each parameter has a three-bit slot: progress under mask 14, modifier 112, height 896
        // and width 7168. A defaulted parameter sets its slot to all-default values (6, 48, 384,
        // 3072) without a comparison call.
        if ((defaultBits & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (comp.b(progress) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaultBits & 2) != 0) {
            dirty |= 48;
            resolvedModifier = modifier;
        } else if ((changed & 112) == 0) {
            resolvedModifier = modifier;
            dirty |= comp.T(resolvedModifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaultBits & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= comp.b(height) ? 256 : 128;
        }
        if ((defaultBits & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= comp.b(width) ? 2048 : 1024;
        }
        // Mask 5851 keeps bit 0 and the same two bits of each slot. It equals 1170 (2+16+128+1024)
        // only when bit 0 is clear and no slot holds its true result (4, 32, 256 or 2048).
        if ((dirty & 5851) == 1170 && comp.h()) {
            comp.K();
        } else {
            if ((defaultBits & 2) != 0) {
                resolvedModifier = xh4.a_4;
            }
            // Height and width are replaced only here, so on the comp.K() branch they keep
            // whatever the caller passed.
            if ((defaultBits & 4) != 0) {
                height = DiditDimensions.INSTANCE.getProgressBarHeight_D9Ej5fM();
            }
            if ((defaultBits & 8) != 0) {
                width = DiditDimensions.INSTANCE.getProgressBarWidth_D9Ej5fM();
            }
            if (a41.N()) {
                a41.V(-764077765, dirty, -1, "me.didit.sdk.ui.components.VerticalProgressBar (VerticalProgressBar.kt:32)");
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            final long trackColor = fx0.m(themeManager.getSurface2_0d7_KjU(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null);
            final long button1_0d7_KjU = themeManager.getButton1_0d7_KjU();
            final long progressColorEnd = fx0.m(themeManager.getButton1_0d7_KjU(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null);
            xh4 sized = f.i(f.w(resolvedModifier, width), height);
            comp.A(1017132565);
            // A progress slot of 4 means comp.b(progress) returned true, while a defaulted slot of
            // 6 does not count. The lambda captures progress and all three colors, so each must
            // feed this flag, or a stale lambda would keep drawing old values.
            boolean invalid = ((dirty & 14) == 4) | comp.d(trackColor) | comp.d(button1_0d7_KjU) | comp.d(progressColorEnd);
            Object cached = comp.B();
            // The lambda is rebuilt when invalid is true or comp.B returns the p31.a_4.a() marker.
            // Otherwise the previously stored lambda is reused unchanged.
            if (invalid || cached == p31.a_4.a()) {
                // Draws the rounded track and the gradient fill for the current progress
                final class DrawProgressBar extends yp3 implements ur2 {
                    DrawProgressBar() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object drawScope) {
                        invoke((pw1) drawScope);
                        return dt7.a;
                    }

                    public final void invoke(pw1 onDrawBehind) {
                        // radius is half of dt6.i of the draw size and serves as both corner radii
                        // for the track and the fill. For example, a dt6.i value of 8 gives radius
                        // 4.
                        float radius = dt6.i(onDrawBehind.d()) / 2.0f;
                        long cornerRadius = qa1.a(radius, radius);
                        // The track is drawn first and spans the whole draw size, so the fill
                        // painted afterward sits on top of it.
                        pw1.R0(onDrawBehind, trackColor, 0L, onDrawBehind.d(), cornerRadius, null, 0.0f, null, 0, 242, null);
                        // For a progress of 0 or less, only the track is drawn.
                        if (progress > 0.0f) {
                            // filledHeight is dt6.g of the draw size times progress passed through
                            // uz5.l with 0 and 1. For example, a dt6.g value of 200 and a result
                            // of 0.25 give 50.
                            float filledHeight = dt6.g(onDrawBehind.d()) * uz5.l(progress, 0.0f, 1.0f);
                            // The gradient stops are button1 then progressColorEnd, with
                            // filledHeight as the end coordinate. The fill's size is made by ht6.a
                            // from dt6.i of the draw size and filledHeight.
                            pw1.o0(onDrawBehind,
                                    u60.a.g(u60.b, ww0.r(new fx0[]{fx0.i(button1_0d7_KjU), fx0.i(progressColorEnd)}), 0.0f,
                                            filledHeight, 0, 8, null),
                                    wu4.b.c(), ht6.a(dt6.i(onDrawBehind.d()), filledHeight), cornerRadius, 0.0f, null, null, 0, 240,
                                    null);
                        }
                    }
                }
                ur2 drawBehind = new DrawProgressBar();
                // Storing the lambda through comp.r is what lets a later pass return it from
                // comp.B instead of rebuilding it.
                comp.r(drawBehind);
                cached = drawBehind;
            }
            ur2 onDraw = (ur2) cached;
            comp.S();
            eo0.a(sized, onDraw, comp, 0);
            if (a41.N()) {
                a41.U();
            }
        }
        // These capture the values after defaulting, or as passed on the comp.K() branch. Because
        // defaultBits is forwarded, defaulted parameters are resolved again on restart.
        final xh4 restartModifier = resolvedModifier;
        final float restartHeight = height;
        final float restartWidth = width;
        hi6 scope = comp.j();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            final class VerticalProgressBarRestart extends yp3 implements is2 {
                VerticalProgressBarRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((p31) composerArg, ((Number) changedArg).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 restartComposer, int restartChanged) {
                    VerticalProgressBarKt.VerticalProgressBar_UuyPYSY(progress, restartModifier, restartHeight, restartWidth, restartComposer, b16.a(changed | 1), defaultBits);
                }
            }
            scope.a(new VerticalProgressBarRestart());
        }
    }
}
