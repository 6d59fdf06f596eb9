/*
 * Draws the logo for the SDK screens. When ThemeManager has a logo URL, the remote image is shown
 * at the requested height; when it fails to load, or no URL is set, the bundled didit_logo
 * drawable is drawn with the theme's surface1 color. AppLogoSmall forwards to AppLogo_rAjV9yQ with
 * the small logo height, and AppLogo_rAjV9yQ uses the large height when none is passed. Each
 * function packs its parameters into a dirty bit mask, skips its body when the mask and h() allow,
 * and registers a lambda that calls it again.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.layout.f;
import androidx.compose.ui.graphics.d;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a15;
import unnamed.a41;
import unnamed.b16;
import unnamed.ct6;
import unnamed.dt7;
import unnamed.hi6;
import unnamed.i21;
import unnamed.is2;
import unnamed.ms2;
import unnamed.na3;
import unnamed.p31;
import unnamed.q81;
import unnamed.tq;
import unnamed.u57;
import unnamed.xh4;

/**
 * Didit app logo.
 */
public final class AppLogoKt {
    /**
     * Fallback logo when no remote URL is available.
     */
    private static final void DiditLogoFallback_8s8adOk(final float height, final long tintColor, xh4 modifier,
                                                        p31 parentComposer, final int changed, final int defaults) {
        // changed and dirty hold three bits per parameter: height in mask 14, tintColor in mask
        // 112 and modifier in mask 896. A defaults bit fills its slot with 6, 48 or 384, and a
        // slot left 0 by the caller is set from b, d or T to 4 or 2 (32 or 16, 256 or 128).
        int dirty;
        xh4 resolvedModifier;
        p31 composer = parentComposer.g(945840275);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.b(height) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.d(tintColor) ? 32 : 16;
        }
        int defaultModifier = defaults & 4;
        resolvedModifier = modifier;
        if (defaultModifier != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.T(resolvedModifier) ? 256 : 128;
        }
        // Mask 731 keeps two bits of each slot plus bit 0, so the body is skipped only when every
        // slot reads 2 and h() is true. For example, dirty 2|16|128 = 146 can skip, while a
        // changed height giving 4|16|128 = 148 masks to 144 and the logo is drawn again.
        if ((dirty & 731) == 146 && composer.h()) {
            composer.K();
        } else {
            if (defaultModifier != 0) {
                resolvedModifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(945840275, dirty, -1, "me.didit.sdk.ui.components.DiditLogoFallback (AppLogo.kt:70)");
            }
            // The drawable, labelled "Didit", gets the height through f.i on the resolved
            // modifier, which is xh4.a_4 when defaults bit 4 is set.
            na3.a(a15.c(me.didit.sdk.R.drawable.didit_logo, composer, 0), "Didit", f.i(resolvedModifier, height), null, q81.a_4.b(), 0.0f, ((d.a) null).b(d.b, tintColor, 0, 2, null), composer, 24632, 40);
            if (a41.N()) {
                a41.U();
            }
        }
        // The lambda given to the scope from j() calls this function again with the captured
        // arguments, bit 0 of changed set through b16.a, and the original defaults. Nothing is
        // registered when j() returns null.
        hi6 scope = composer.j();
        if (scope != null) {
            final xh4 finalModifier = resolvedModifier;
            scope.a(new is2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((p31) composerArg, ((Number) changedArg).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 innerComposer, int innerChanged) {
                    DiditLogoFallback_8s8adOk(height, tintColor, finalModifier, innerComposer, b16.a(changed | 1), defaults);
                }
            });
        }
    }

    /**
     * Shows the remote logo when a logo URL is set, otherwise the bundled fallback logo.
     */
    public static final void AppLogo_rAjV9yQ(xh4 modifier, float height, p31 parentComposer, final int changed, final int defaults) {
        int dirty;
        p31 composer = parentComposer.g(-1688358071);
        // Only two slots are used here: modifier in mask 14 and height in mask 112.
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.T(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int defaultHeight = defaults & 2;
        if (defaultHeight != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.b(height) ? 32 : 16;
        }
        // Mask 91 keeps two bits of each slot plus bit 0, so skipping needs dirty & 91 to equal
        // 18, as with dirty 2|16.
        if ((dirty & 91) == 18 && composer.h()) {
            composer.K();
        } else {
            if (defaultModifier != 0) {
                modifier = xh4.a_4;
            }
            if (defaultHeight != 0) {
                // A defaulted height is resolved here, after the skip test, so finalHeight below
                // captures the large logo height rather than the value that was passed in.
                height = DiditDimensions.INSTANCE.getLogoHeightLarge_D9Ej5fM();
            }
            if (a41.N()) {
                a41.V(-1688358071, dirty, -1, "me.didit.sdk.ui.components.AppLogo (AppLogo.kt:29)");
            }
            final float logoHeight = height;
            // The URL and the surface1 color are read from ThemeManager each time the body runs,
            // and surface1 reaches the fallback in both branches.
            String logoUrl = ThemeManager.INSTANCE.getLogoUrl();
            final long surface1_0d7_KjU = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
            if (logoUrl != null) {
                // Each branch opens A with its own key and closes with S, so keep that pair
                // balanced if either branch is edited.
                composer.A(-1434857391);
                xh4 sizedModifier = f.i(modifier, logoHeight);
                q81 contentScale = q81.a_4.c();
                ComposableSingletons$AppLogoKt composableSingletons$AppLogoKt = ComposableSingletons$AppLogoKt.INSTANCE;
                ct6.a(logoUrl, "Logo", sizedModifier, composableSingletons$AppLogoKt.getLambda_1$sdk_core_release(), null, (ms2) i21.b(composer, 1059318240, true, new ms2() {
                    @Override
                    public Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
                        invoke((u57) scopeArg, (tq.c.b) stateArg, (p31) composerArg, ((Number) changedArg).intValue());
                        return dt7.a;
                    }

                    // Shown when the remote logo fails to load
                    public final void invoke(u57 imageScope, tq.c.b errorState, p31 innerComposer, int innerChanged) {
                        if ((innerChanged & 641) == 128 && innerComposer.h()) {
                            innerComposer.K();
                            return;
                        }
                        if (a41.N()) {
                            a41.V(1059318240, innerChanged, -1, "me.didit.sdk.ui.components.AppLogo.<anonymous> (AppLogo.kt:46)");
                        }
                        // Passing changed 0 and defaults 4 makes the fallback compute the height
                        // and color slots itself, and it gets xh4.a_4 instead of the caller's
                        // modifier.
                        DiditLogoFallback_8s8adOk(logoHeight, surface1_0d7_KjU, null, innerComposer, 0, 4);
                        if (a41.N()) {
                            a41.U();
                        }
                    }
                }), null, null, null, null, contentScale, 0.0f, null, 0, composer, 199728, 6, 15312);
                composer.S();
            } else {
                composer.A(-1434856753);
                // The shifts move this function's slots into the fallback's layout. Height bits
                // 4-6 drop to 1-3 and modifier bits 1-3 rise to 7-9, while the tint slot stays 0
                // so it is computed; for example, dirty 34 becomes 4|128 = 132.
                DiditLogoFallback_8s8adOk(logoHeight, surface1_0d7_KjU, modifier, composer, ((dirty >> 3) & 14) | ((dirty << 6) & 896), 0);
                composer.S();
            }
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 scope = composer.j();
        if (scope != null) {
            // The re-call captures the resolved modifier and height, and since it passes the
            // original defaults too, those same defaults are applied again.
            final xh4 finalModifier = modifier;
            final float finalHeight = height;
            scope.a(new is2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((p31) composerArg, ((Number) changedArg).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 innerComposer, int innerChanged) {
                    AppLogoKt.AppLogo_rAjV9yQ(finalModifier, finalHeight, innerComposer, b16.a(changed | 1), defaults);
                }
            });
        }
    }

    public static final void AppLogoSmall(xh4 modifier, p31 parentComposer, final int changed, final int defaults) {
        int dirty;
        p31 composer = parentComposer.g(13328904);
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.T(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 11) == 2 && composer.h()) {
            composer.K();
        } else {
            if (defaultModifier != 0) {
                modifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(13328904, dirty, -1, "me.didit.sdk.ui.components.AppLogoSmall (AppLogo.kt:87)");
            }
            // The small height is passed explicitly, with its slot marked 48, the value the callee
            // itself uses for a defaulted height, while the modifier bits pass through unchanged.
            AppLogo_rAjV9yQ(modifier, DiditDimensions.INSTANCE.getLogoHeightSmall_D9Ej5fM(), composer, (dirty & 14) | 48, 0);
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 scope = composer.j();
        if (scope != null) {
            final xh4 finalModifier = modifier;
            scope.a(new is2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((p31) composerArg, ((Number) changedArg).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 innerComposer, int innerChanged) {
                    AppLogoKt.AppLogoSmall(finalModifier, innerComposer, b16.a(changed | 1), defaults);
                }
            });
        }
    }
}
