/*
 * Draws a 1-high line in the theme's secondary color, laid out wider than its container by
 * overflowPx on each side through a custom measure block that is cached between runs of the body.
 * The body runs only when changed is nonzero or h() is false, and a lambda registered with the
 * scope from j() calls ButtonSeparator again with bit 0 of changed set.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.f;
import androidx.compose.ui.layout.j;
import androidx.compose.ui.layout.m;
import androidx.compose.ui.layout.r;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.d74;
import unnamed.dt7;
import unnamed.fx0;
import unnamed.h71;
import unnamed.h74;
import unnamed.hi6;
import unnamed.is2;
import unnamed.jv1;
import unnamed.k51;
import unnamed.ks2;
import unnamed.p31;
import unnamed.ur2;
import unnamed.x50;
import unnamed.xh4;

/**
 * Horizontal separator line between buttons.
 *
 * - Line: secondary color at 20% opacity
 * - Overflow: extends beyond the container padding by spacingLG on each side
 * - Height: 1
 */
public final class ButtonSeparatorKt {
    public static final void ButtonSeparator(p31 parentComposer, final int changed) {
        p31 composer = parentComposer.g(-522209138);
        if (changed != 0 || !composer.h()) {
            if (a41.N()) {
                a41.V(-522209138, changed, -1, "me.didit.sdk.ui.components.ButtonSeparator (ButtonSeparator.kt:21)");
            }
            // overflowPx is spacingLG turned into an int through P0 on the value read from
            // k51.d(). c(overflowPx) decides whether the measure block must be rebuilt; otherwise
            // the one stored from B is reused.
            final int overflowPx = composer.l(k51.d()).P0(DiditDimensions.INSTANCE.getSpacingLG_D9Ej5fM());
            xh4.a companion = xh4.a_4;
            composer.A(935794763);
            boolean invalid = composer.c(overflowPx);
            Object cached = composer.B();
            if (invalid || cached == p31.a_4.a()) {
                cached = new ks2() {
                    @Override
                    public Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
                        return measure((m) scopeArg, (d74) measurableArg, ((h71) constraintsArg).r());
                    }

                    public final h74 measure(m layoutScope, d74 measurable, long constraints) {
                        // Mask 13 leaves the third argument as the only replaced value, so the
                        // child is measured with l(constraints) raised by twice overflowPx. For
                        // example, a 300 container with overflowPx 16 allows up to 332.
                        final r placeable = measurable.l0(h71.d(constraints, 0, h71.l(constraints) + (overflowPx * 2), 0, 0, 13, null));
                        // The reported size is the placeable's own M0 and C0, not the container's.
                        return m.h0(layoutScope, placeable.M0(), placeable.C0(), null, new ur2() {
                            @Override
                            public Object invoke(Object placementArg) {
                                invoke((r.a) placementArg);
                                return dt7.a;
                            }

                            public final void invoke(r.a layout) {
                                // The oversized line is already centered over the container, so a
                                // 332-wide line over a 300 container spans -16 to 316.
                                r.a.C(layout, placeable, 0, 0, 0.0f, 4, null);
                            }
                        }, 4, null);
                    }
                };
                composer.r(cached);
            }
            ks2 measurePolicy = (ks2) cached;
            composer.S();
            // The custom measure block is the first link in the modifier chain, ahead of the size
            // and color links.
            x50.a(a.d(f.i(f.h(j.a(companion, measurePolicy), 0.0f, 1, null), jv1.s(1.0f)), fx0.m(ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), composer, 0);
            if (a41.N()) {
                a41.U();
            }
        } else {
            composer.K();
        }
        hi6 scope = composer.j();
        if (scope != null) {
            scope.a(new is2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((p31) composerArg, ((Number) changedArg).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 innerComposer, int innerChanged) {
                    ButtonSeparatorKt.ButtonSeparator(innerComposer, b16.a(changed | 1));
                }
            });
        }
    }
}
