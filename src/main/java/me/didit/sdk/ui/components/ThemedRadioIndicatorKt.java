/*
 * Draws a themed radio indicator as a box with a border and, only when isSelected is true, an
 * inner element. The border and inner element both take their color from ThemeManager's panel
 * color. The changed and defaultBits masks decide which arguments are compared and which fall back
 * to defaults, and the resulting dirty mask chooses between building the layout and the comp.K()
 * branch. After either branch, a restart object is handed to the scope from comp.j(), so that
 * ThemedRadioIndicator can be called again with the same arguments.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.fx0;
import unnamed.g74;
import unnamed.hi6;
import unnamed.i51;
import unnamed.is2;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.l31;
import unnamed.p31;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xh4;
import unnamed.yp3;

public final class ThemedRadioIndicatorKt {
    public static final void ThemedRadioIndicator(final boolean isSelected, xh4 modifier, p31 composer, final int changed, final int defaultBits) {
        int dirty;
        p31 comp = composer.g(1119514203);
        // Bit 1 of defaultBits marks isSelected as omitted, which forces its slot in dirty to 6
        // without calling comp.a. Otherwise, when changed has no bits under mask 14,
        // comp.a(isSelected) sets the slot to 4 or 2.
        if ((defaultBits & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (comp.a(isSelected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same scheme applies to modifier in the next three-bit slot (mask 112): 48 when
        // defaulted, otherwise 32 or 16 from comp.T(modifier).
        if ((defaultBits & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= comp.T(modifier) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 plus bits 1, 3, 4 and 6, and the result equals 18 only when bit 0 is
        // clear and the slots read 2 and 16. A defaulted slot (6 or 48) masks to the same 2 or 16,
        // while a true result (4 or 32) breaks the match. Example: changed=0, defaultBits=0 and
        // both calls false gives dirty=18.
        if ((dirty & 91) == 18 && comp.h()) {
            comp.K();
        } else {
            // Defaults are filled in only on this branch. The restart below passes defaultBits
            // unchanged, so a defaulted modifier is resolved again on the next call.
            if ((defaultBits & 2) != 0) {
                modifier = xh4.a_4;
            }
            // The a41.V call here and a41.U at the end are guarded by the same a41.N() check and
            // must stay paired.
            if (a41.N()) {
                a41.V(1119514203, dirty, -1, "me.didit.sdk.ui.components.ThemedRadioIndicator (ThemedRadioIndicator.kt:32)");
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            long panel_0d7_KjU = themeManager.getPanel_0d7_KjU();
            // The selected state uses the panel color directly. The unselected state uses a value
            // derived from it by fx0.m with 0.4 as the first factor.
            long borderColor = isSelected ? panel_0d7_KjU : fx0.m(panel_0d7_KjU, 0.4f, 0.0f, 0.0f, 0.0f, 14, null);
            xh4 sized = f.r(modifier, jv1.s(22));
            xh4 bordered = b50.f(sized, jv1.s(2), borderColor, ra6.f());
            e9 alignment = e9.a_4.e();
            // Four comp.A calls with fixed keys are opened before the four comp.S calls below,
            // which run in reverse order with comp.u between them. Keep these balanced when adding
            // or removing content.
            comp.A(733328855);
            g74 measurePolicy = x50.j(alignment, false, comp, 6);
            comp.A(-1323940314);
            int compositeKeyHash = s21.a(comp, 0);
            i51 localMap = comp.p();
            l31.a uiNode = l31.u;
            sr2<l31> factory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> content = wq3.a(bordered);
            if (comp.i() == null) {
                s21.d();
            }
            comp.H();
            // comp.e() chooses between comp.E(factory) and comp.q(). The updater steps that follow
            // run on both paths.
            if (comp.e()) {
                comp.E(factory);
            } else {
                comp.q();
            }
            p31 updater = du7.a(comp);
            du7.b(updater, measurePolicy, uiNode.c());
            du7.b(updater, localMap, uiNode.e());
            is2 setCompositeKeyHash = uiNode.b();
            // The composite key hash is written only when updater.e() is true or the value from
            // updater.B() differs, so an unchanged hash is not written again.
            if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
                updater.r(compositeKeyHash);
                updater.w(compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(rt6.a(rt6.b(comp)), comp, 0);
            comp.A(2058660585);
            b boxScope = b.a;
            comp.A(-1562507101);
            // The inner element is built from xh4.a_4 rather than the caller's modifier. It
            // re-reads the panel color from ThemeManager.
            if (isSelected) {
                x50.a(a.c(f.r(xh4.a_4, jv1.s(11)), themeManager.getPanel_0d7_KjU(), ra6.f()), comp, 0);
            }
            comp.S();
            comp.S();
            comp.u();
            comp.S();
            comp.S();
            if (a41.N()) {
                a41.U();
            }
        }
        final xh4 restartModifier = modifier;
        hi6 scope = comp.j();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            final class ThemedRadioIndicatorRestart extends yp3 implements is2 {
                ThemedRadioIndicatorRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((p31) composerArg, ((Number) changedArg).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 restartComposer, int restartChanged) {
                    // Bit 0 is set in changed before b16.a. defaultBits is passed through
                    // unchanged, so the same parameters default again.
                    ThemedRadioIndicatorKt.ThemedRadioIndicator(isSelected, restartModifier, restartComposer, b16.a(changed | 1), defaultBits);
                }
            }
            scope.a(new ThemedRadioIndicatorRestart());
        }
    }
}
