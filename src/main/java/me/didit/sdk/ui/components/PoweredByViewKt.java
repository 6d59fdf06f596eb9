/*
 * Draws a footer row made of a caption read from the common_powered_by string resource, followed
 * by AppLogoSmall. The caption uses the theme secondary colour and the caption typography.
 * PoweredByView takes only a modifier, so its change tracking has a single slot. The row body is
 * not run when that slot is recorded as unchanged and composer.h() is true. A restart holding the
 * original arguments is registered on both paths.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.bb6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.g74;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.p31;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;

/**
 * Footer row with the "Powered by" caption followed by the small app logo.
 */
public final class PoweredByViewKt {
    public static final void PoweredByView(xh4 modifier, p31 parentComposer, int changed, int defaults) {
        p31 composer = parentComposer.g(683900651);
        int modifierDefault = defaults & 1;
        int dirty;
        xh4 resolvedModifier = modifier;
        if (modifierDefault != 0) {
            // Slot mask 14 holds the modifier's state. An omitted modifier gives 6; otherwise
            // composer.T picks 4 or 2, unless changed has already filled the slot.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.T(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // (dirty & 11) equals 2 both for an unchanged modifier (2) and for an omitted one (6 & 11
        // = 2), so either can lead to a skip. The value 4 from a changed modifier never matches.
        if ((dirty & 11) != 2 || !composer.h()) {
            if (modifierDefault != 0) {
                resolvedModifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(683900651, dirty, -1, "me.didit.sdk.ui.components.PoweredByView (PoweredByView.kt:25)");
            }
            // spacingSM appears both in this modifier chain and in rowArrangement, so changing it
            // in DiditDimensions affects both places at once.
            xh4 rowModifier = e.k(f.h(resolvedModifier, 0.0f, 1, null), 0.0f, DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM(), 1, null);
            ip.e rowArrangement = ip.a.o(DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM(), e9.a_4.g());
            e9.c verticalAlignment = e9.a_4.i();
            composer.A(693286680);
            g74 rowPolicy = xa6.b(rowArrangement, verticalAlignment, composer, 54);
            composer.A(-1323940314);
            int rowHash = s21.a(composer, 0);
            i51 rowLocals = composer.p();
            l31.a nodeFactory = l31.u;
            sr2<l31> rowConstructor = nodeFactory.a();
            ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(rowModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(rowConstructor);
            } else {
                composer.q();
            }
            p31 rowUpdater = du7.a(composer);
            du7.b(rowUpdater, rowPolicy, nodeFactory.c());
            du7.b(rowUpdater, rowLocals, nodeFactory.e());
            is2 rowHashSetter = nodeFactory.b();
            if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowHash)) {
                rowUpdater.r(rowHash);
                rowUpdater.w(rowHash, rowHashSetter);
            }
            rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            // The caption string is fetched through m47.a by resource id each time the body runs.
            // Only the text, the colour and the caption style are set here; every other argument
            // keeps its default.
            wg7.b(m47.a(me.didit.sdk.R.string.common_powered_by, composer, 0), null, ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getCaption(), composer, 0, 0, 65530);
            // The logo is the row's second child, after the caption. It receives 1 as its
            // defaults, so its first argument, given here as null, is treated as omitted.
            AppLogoKt.AppLogoSmall(null, composer, 0, 1);
            // These four closes pair, innermost first, with the row's content group, the row node
            // and the two groups opened before the node.
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        } else {
            composer.K();
        }
        hi6 scope = composer.j();
        if (scope != null) {
            // Recomposes this footer with the same arguments
            final class PoweredByViewRestart extends yp3 implements is2 {
                final xh4 modifierArg;
                final int changedArg;
                final int defaultsArg;

                public PoweredByViewRestart(xh4 modifierArg, int changedArg, int defaultsArg) {
                    super(2);
                    this.modifierArg = modifierArg;
                    this.changedArg = changedArg;
                    this.defaultsArg = defaultsArg;
                }

                public final void invoke(p31 restartComposer, int force) {
                    PoweredByViewKt.PoweredByView(modifierArg, restartComposer, b16.a(changedArg | 1), defaultsArg);
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    invoke((p31) restartComposer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            // The restart stores resolvedModifier but passes the original defaults, so a rerun
            // resolves the modifier the same way again.
            scope.a(new PoweredByViewRestart(resolvedModifier, changed, defaults));
        }
    }
}
