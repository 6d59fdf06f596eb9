/*
 * Draws a full-width button at the theme's button height. Its content is either a progress
 * indicator or an optional leading icon, a spacer and a text label. SecondaryButton folds
 * `changed` and `defaults` into dirty bits and skips when they report nothing changed. Otherwise
 * it fills defaults (modifier xh4.a_4, enabled, not loading, no icon) and passes onClick, the
 * modifier chain, a clickability flag, a ThemeManager shape and colours, and a ButtonContent
 * instance to t80.a. SecondaryButtonRestart re-calls the function with the same arguments and bit
 * 0 of `changed` set.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.by6;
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

public final class SecondaryButtonKt {
    /**
     * Dirty slots are text 0xe, onClick 0x70, modifier 0x380, enabled 0x1c00, loading 0xe000 and
     * leadingIcon 0x70000; `defaults` bits run from 1 to 0x20 in the same order.
     */
    public static final void SecondaryButton(String text, sr2<dt7> onClick, xh4 modifier, boolean enabled,
            boolean loading, is2<? super p31, ? super Integer, dt7> leadingIcon, p31 composer, int changed,
            int defaults) {
        // text and onClick must not be null; getClass() throws NullPointerException before any
        // composer call.
        text.getClass();
        onClick.getClass();
        p31 startRestartGroup = composer.g(-319552494);
        int dirty;
        // Same slot rule as in the dialog: 6-style bits for a defaulted argument; for a caller
        // slot of 0, the middle bit when T, D or a reports a difference and the low bit otherwise.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.T(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.D(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        xh4 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            currentModifier = modifier;
            dirty |= startRestartGroup.T(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= startRestartGroup.a(enabled) ? 2048 : 1024;
        }
        int loadingDefault = defaults & 0x10;
        if (loadingDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= startRestartGroup.a(loading) ? 16384 : 8192;
        }
        int leadingIconDefault = defaults & 0x20;
        is2 currentLeadingIcon;
        if (leadingIconDefault != 0) {
            dirty |= 0x30000;
            currentLeadingIcon = leadingIcon;
        } else if ((0x70000 & changed) == 0) {
            currentLeadingIcon = leadingIcon;
            dirty |= startRestartGroup.D(leadingIcon) ? 131072 : 65536;
        } else {
            currentLeadingIcon = leadingIcon;
        }
        // 0x5b6db keeps bit 0 and the lowest and highest bit of six slots, and 74898 (0x12492)
        // needs just the lowest. For example, all slots at 2 or 6 skip when h() is true, while
        // onClick at 4 (changed) runs the body.
        if ((0x5b6db & dirty) == 74898 && startRestartGroup.h()) {
            startRestartGroup.K();
        } else {
            // There is no bit-0 branch here, so a defaulted argument always takes its default
            // value on every run that is not skipped.
            if (modifierDefault != 0) {
                currentModifier = xh4.a_4;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (loadingDefault != 0) {
                loading = false;
            }
            if (leadingIconDefault != 0) {
                currentLeadingIcon = null;
            }
            if (a41.N()) {
                a41.V(-319552494, dirty, -1, "me.didit.sdk.ui.components.SecondaryButton (SecondaryButton.kt:40)");
            }
            // The button is clickable only when enabled and not loading; disabled buttons are drawn half transparent
            boolean clickable = enabled && !loading;
            xh4 buttonModifier = n9.a(f.i(f.h(currentModifier, 0.0F, 1, null),
                    DiditDimensions.INSTANCE.getButtonHeight_D9Ej5fM()), enabled ? 1.0F : 0.5F);
            ThemeManager manager = ThemeManager.INSTANCE;
            // Button content: a progress indicator while loading, otherwise the optional icon and the label
            final class ButtonContent extends yp3 implements ks2 {
                final boolean $loading;
                final is2<p31, Integer, dt7> $leadingIcon;
                final String $text;

                public ButtonContent(boolean loadingArg, is2<? super p31, ? super Integer, dt7> leadingIconArg,
                        String textArg) {
                    super(3);
                    $loading = loadingArg;
                    $leadingIcon = (is2<p31, Integer, dt7>) leadingIconArg;
                    $text = textArg;
                }

                public final void invoke(za6 rowScope, p31 composer, int changed) {
                    rowScope.getClass();
                    if ((changed & 0x51) == 16 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (a41.N()) {
                        a41.V(234856450, changed, -1,
                                "me.didit.sdk.ui.components.SecondaryButton.<anonymous> (SecondaryButton.kt:58)");
                    }
                    if ($loading) {
                        composer.A(1210739251);
                        eu5.a(f.r(xh4.a_4, jv1.s(24.0F)), ThemeManager.INSTANCE.getButtonText2_0d7_KjU(),
                                jv1.s(2.5F), 0L, 0, composer, 390, 24);
                        composer.S();
                    } else {
                        composer.A(1210739457);
                        // The icon is tested twice, through the local and the field, but both are
                        // the same reference, so the spacing spacer appears exactly when an icon
                        // was drawn.
                        is2<p31, Integer, dt7> icon = $leadingIcon;
                        composer.A(1210739484);
                        if (icon != null) {
                            icon.invoke(composer, 0);
                            dt7 unit = dt7.a;
                        }
                        composer.S();
                        composer.A(1210739505);
                        if ($leadingIcon != null) {
                            by6.a(f.w(xh4.a_4, DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM()), composer, 6);
                        }
                        composer.S();
                        // 65534 (0xfffe) marks parameters 2 to 16 of wg7.b as defaulted, matching
                        // the fifteen placeholder values between the label and the typography
                        // style.
                        wg7.b($text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                DiditTypography.INSTANCE.getButton(), composer, 0, 0, 65534);
                        composer.S();
                    }
                    if (a41.N()) {
                        a41.U();
                    }
                }

                @Override
                public Object invoke(Object rowScope, Object composer, Object changed) {
                    invoke((za6) rowScope, (p31) composer, ((Number) changed).intValue());
                    return dt7.a;
                }
            }
            // Both colour pairs use Button2 and ButtonText2. dirty >> 3 & 0xe moves onClick's slot
            // from bits 4 to 6 down to the first slot of t80.a; for example, 0x20 (changed)
            // becomes 4. 480 (bits 5 to 8) marks the four null arguments as defaulted.
            t80.a(onClick, buttonModifier, clickable, ra6.c(manager.getRadiusButton_D9Ej5fM()),
                    r80.a.b(manager.getButton2_0d7_KjU(), manager.getButtonText2_0d7_KjU(),
                            manager.getButton2_0d7_KjU(), manager.getButtonText2_0d7_KjU(), startRestartGroup,
                            r80.o << 12, 0),
                    null, null, null, null,
                    (ks2) i21.b(startRestartGroup, 234856450, true,
                            new ButtonContent(loading, currentLeadingIcon, text)),
                    startRestartGroup, dirty >> 3 & 0xe | 0x30000000, 480);
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 endRestartGroup = startRestartGroup.j();
        if (endRestartGroup != null) {
            // Re-invokes the button on recomposition with the same arguments
            final class SecondaryButtonRestart extends yp3 implements is2 {
                final String $text;
                final sr2<dt7> $onClick;
                final xh4 $modifier;
                final boolean $enabled;
                final boolean $loading;
                final is2<p31, Integer, dt7> $leadingIcon;
                final int $$changed;
                final int $$default;

                public SecondaryButtonRestart(String textArg, sr2<dt7> onClickArg, xh4 modifierArg,
                        boolean enabledArg, boolean loadingArg,
                        is2<? super p31, ? super Integer, dt7> leadingIconArg, int changedArg, int defaultArg) {
                    // Holds the caller's `changed` and `defaults` together with the values
                    // resolved on this run, so a rerun rebuilds the dirty mask from them.
                    super(2);
                    $text = textArg;
                    $onClick = onClickArg;
                    $modifier = modifierArg;
                    $enabled = enabledArg;
                    $loading = loadingArg;
                    $leadingIcon = (is2<p31, Integer, dt7>) leadingIconArg;
                    $$changed = changedArg;
                    $$default = defaultArg;
                }

                public final void invoke(p31 composer, int changed) {
                    // b16.a($$changed | 1) sets bit 0, so the skip test at the top fails for the
                    // rerun and the body is drawn again.
                    SecondaryButtonKt.SecondaryButton($text, $onClick, $modifier, $enabled, $loading, $leadingIcon,
                            composer, b16.a($$changed | 1), $$default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((p31) composer, ((Number) changed).intValue());
                    return dt7.a;
                }
            }
            endRestartGroup.a(new SecondaryButtonRestart(text, onClick, currentModifier, enabled, loading,
                    currentLeadingIcon, changed, defaults));
        }
    }
}
