/*
 * Draws a filled button at the theme button height. Its content is a spinner sized by jv1.s(24.0f)
 * while loading, and the text label in button typography otherwise. PrimaryButton resolves its
 * defaults (enabled becomes true, isLoading becomes false), tracks five argument slots in dirty,
 * and skips its body when all are recorded unchanged and composer.h() is true. It then works out
 * whether clicks are accepted and what opacity to use, and passes onClick, the shape, the theme
 * colours and a content lambda to t80.a. The content lambda is a separate class that captures
 * isLoading and text, and a restart holding all the original arguments is registered at the end.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.dt7;
import unnamed.eu5;
import unnamed.hi6;
import unnamed.i21;
import unnamed.is2;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.n9;
import unnamed.p31;
import unnamed.r80;
import unnamed.ra6;
import unnamed.sr2;
import unnamed.t80;
import unnamed.wg7;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.za6;

/**
 * Primary filled button that shows a progress spinner while loading.
 */
public final class PrimaryButtonKt {
    public static final void PrimaryButton(String text, sr2<dt7> onClick, xh4 modifier, boolean enabled, boolean isLoading, p31 parentComposer, int changed, int defaults) {
        p31 composer = parentComposer.g(1208474374);
        // The slots are 14 for text, 112 for onClick, 896 for modifier, 7168 for enabled and 57344
        // for isLoading. Each gets its unchanged value (2, 16, 128, 1024, 8192) or its changed
        // value (4, 32, 256, 2048, 16384) from composer.T, composer.D or composer.a. An omitted
        // argument gets every bit of its slot.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.T(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.D(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        xh4 resolvedModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.T(modifier) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.a(enabled) ? 2048 : 1024;
        }
        int loadingDefault = defaults & 16;
        if (loadingDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composer.a(isLoading) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, so a skip needs every slot to be unchanged or
        // defaulted. For example, a defaulted isLoading adds 24576, and 24576 & 46811 = 8192,
        // which matches the unchanged value.
        if ((46811 & dirty) != 9362 || !composer.h()) {
            if (modifierDefault != 0) {
                resolvedModifier = xh4.a_4;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (loadingDefault != 0) {
                isLoading = false;
            }
            if (a41.N()) {
                a41.V(1208474374, dirty, -1, "me.didit.sdk.ui.components.PrimaryButton (PrimaryButton.kt:37)");
            }
            // With enabled true and isLoading true, clickable is false but alpha stays 1.0, so a
            // loading button refuses clicks at full opacity. Only enabled false lowers alpha to
            // 0.5.
            boolean clickable = enabled && !isLoading;
            float alpha = enabled ? 1.0f : 0.5f;
            xh4 buttonModifier = n9.a(f.i(f.h(resolvedModifier, 0.0f, 1, null), DiditDimensions.INSTANCE.getButtonHeight_D9Ej5fM()), alpha);
            ThemeManager manager = ThemeManager.INSTANCE;
            // Button content: spinner while loading, otherwise the label
            final class PrimaryButtonContent extends yp3 implements ks2 {
                final boolean loading;
                final String label;

                public PrimaryButtonContent(boolean loading, String label) {
                    super(3);
                    this.loading = loading;
                    this.label = label;
                }

                public final void invoke(za6 rowScope, p31 contentComposer, int contentChanged) {
                    // Mask 81 covers the lambda's own argument slots. When they equal 16 and
                    // contentComposer.h() is true, the lambda calls K() and returns without
                    // drawing.
                    if ((contentChanged & 81) == 16 && contentComposer.h()) {
                        contentComposer.K();
                        return;
                    }
                    if (a41.N()) {
                        a41.V(-1950737674, contentChanged, -1, "me.didit.sdk.ui.components.PrimaryButton.<anonymous> (PrimaryButton.kt:55)");
                    }
                    // Each branch sits between its own contentComposer.A key and an S close, so
                    // the spinner branch and the label branch never share a group key.
                    if (loading) {
                        contentComposer.A(-1942273741);
                        // The spinner uses buttonText1, the same colour passed as the content
                        // colour to r80.a.b. The label passes 0L and sets no colour of its own.
                        eu5.a(f.r(xh4.a_4, jv1.s(24.0f)), ThemeManager.INSTANCE.getButtonText1_0d7_KjU(), jv1.s(2.5f), 0L, 0, contentComposer, 390, 24);
                        contentComposer.S();
                    } else {
                        contentComposer.A(-1942273535);
                        wg7.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getButton(), contentComposer, 0, 0, 65534);
                        contentComposer.S();
                    }
                    if (a41.N()) {
                        a41.U();
                    }
                }

                @Override
                public Object invoke(Object rowScope, Object contentComposer, Object contentChanged) {
                    invoke((za6) rowScope, (p31) contentComposer, ((Number) contentChanged).intValue());
                    return dt7.a;
                }
            }
            // clickable, not enabled, is what t80.a receives for accepting clicks. The content
            // lambda is wrapped by i21.b with -1950737674, the same number its a41.V trace uses.
            // dirty >> 3 & 14 moves onClick's slot (bits 16 to 64) down into slot 14 for t80.a's
            // first argument.
            t80.a(onClick, buttonModifier, clickable, ra6.c(manager.getRadiusButton_D9Ej5fM()), r80.a.b(manager.getButton1_0d7_KjU(), manager.getButtonText1_0d7_KjU(), manager.getButton1_0d7_KjU(), manager.getButtonText1_0d7_KjU(), composer, r80.o << 12, 0), null, null, null, null, (ks2) i21.b(composer, -1950737674, true, new PrimaryButtonContent(isLoading, text)), composer, dirty >> 3 & 14 | 805306368, 480);
            if (a41.N()) {
                a41.U();
            }
        } else {
            composer.K();
        }
        hi6 scope = composer.j();
        if (scope != null) {
            // Recomposes this button with the same arguments
            final class PrimaryButtonRestart extends yp3 implements is2 {
                final String textArg;
                final sr2<dt7> onClickArg;
                final xh4 modifierArg;
                final boolean enabledArg;
                final boolean loadingArg;
                final int changedArg;
                final int defaultsArg;

                public PrimaryButtonRestart(String textArg, sr2<dt7> onClickArg, xh4 modifierArg, boolean enabledArg, boolean loadingArg, int changedArg, int defaultsArg) {
                    super(2);
                    this.textArg = textArg;
                    this.onClickArg = onClickArg;
                    this.modifierArg = modifierArg;
                    this.enabledArg = enabledArg;
                    this.loadingArg = loadingArg;
                    this.changedArg = changedArg;
                    this.defaultsArg = defaultsArg;
                }

                public final void invoke(p31 restartComposer, int force) {
                    PrimaryButtonKt.PrimaryButton(textArg, onClickArg, modifierArg, enabledArg, loadingArg, restartComposer, b16.a(changedArg | 1), defaultsArg);
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    invoke((p31) restartComposer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            // enabled and isLoading are captured after defaults are resolved, but defaults is
            // passed on as received, so the rerun resolves them again to the same values.
            scope.a(new PrimaryButtonRestart(text, onClick, resolvedModifier, enabled, isLoading, changed, defaults));
        }
    }
}
