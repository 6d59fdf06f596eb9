/*
 * Wraps the given content in a theme built from the current ThemeManager colours, some fixed
 * DiditColors error colours and the DiditTypography styles, all read again on each run. DiditTheme
 * first works out a change mask from composer1.D(content). It skips the body when the mask and
 * composer1.h() allow, and otherwise passes a colour set from px0.g and a cs7 of fifteen styles to
 * j64.a. Finally, it registers DiditThemeContent on the restart scope from composer1.j(), so a
 * later re-run calls DiditTheme again with the same content and the original changed bits.
 */
package me.didit.sdk.ui.theme;

import unnamed.a41;
import unnamed.b16;
import unnamed.cs7;
import unnamed.dt7;
import unnamed.fx0;
import unnamed.hi6;
import unnamed.is2;
import unnamed.j64;
import unnamed.p31;
import unnamed.px0;
import unnamed.yp3;

public final class DiditThemeKt {
	public static final void DiditTheme(is2<? super p31, ? super Integer, dt7> content, p31 composer, int changed) {
              int changed1;
              // Calling getClass throws NullPointerException on null content, before the composer
              // is touched.
              content.getClass();
              p31 composer1 = composer.g(-1325357127);
              // When the low bits in mask 14 are zero, D decides the flag: for example, changed 0
              // gives changed1 4 if D returns true and 2 if it returns false; nonzero low bits
              // leave changed unchanged.
              if ((changed & 14) == 0) {
                  changed1 = (composer1.D(content) ? 4 : 2) | changed;
              } else {
                  changed1 = changed;
              }
              // The body runs unless changed1 & 11 equals 2 and h() is true: changed1 4 gives 0
              // and always runs, while changed1 2 runs only when h() is false.
              if ((changed1 & 11) != 2 || !composer1.h()) {
                  if (a41.N()) {
                      a41.V(-1325357127, changed1, -1, "me.didit.sdk.ui.theme.DiditTheme (DiditTheme.kt:23)");
                  }
                  // The error slots come from DiditColors, with an alpha 0.1 copy from fx0.m; the
                  // button1 slot has a 0.15 copy, and onBackground has a 0.32 copy. Title and
                  // headline each fill three typography slots, and smallCaption fills two. The
                  // mask (changed1 << 9) & 7168 moves the content bits up, so 4 becomes 2048.
                  j64.a(px0.g(ThemeManager.INSTANCE.getButton1_0d7_KjU(), ThemeManager.INSTANCE.getButtonText1_0d7_KjU(), fx0.m(ThemeManager.INSTANCE.getButton1_0d7_KjU(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null), ThemeManager.INSTANCE.getButton1_0d7_KjU(), ThemeManager.INSTANCE.getButtonText1_0d7_KjU(), ThemeManager.INSTANCE.getButton2_0d7_KjU(), ThemeManager.INSTANCE.getButtonText2_0d7_KjU(), ThemeManager.INSTANCE.getButton2_0d7_KjU(), ThemeManager.INSTANCE.getButtonText2_0d7_KjU(), ThemeManager.INSTANCE.getButton1_0d7_KjU(), ThemeManager.INSTANCE.getButtonText1_0d7_KjU(), ThemeManager.INSTANCE.getSurface2_0d7_KjU(), ThemeManager.INSTANCE.getOnBackground_0d7_KjU(), ThemeManager.INSTANCE.getBackground_0d7_KjU(), ThemeManager.INSTANCE.getOnBackground_0d7_KjU(), ThemeManager.INSTANCE.getBackground_0d7_KjU(), ThemeManager.INSTANCE.getOnBackground_0d7_KjU(), ThemeManager.INSTANCE.getSurface2_0d7_KjU(), ThemeManager.INSTANCE.getOnBackground_0d7_KjU(), ThemeManager.INSTANCE.getBackground_0d7_KjU(), ThemeManager.INSTANCE.getOnBackground_0d7_KjU(), ThemeManager.INSTANCE.getBackground_0d7_KjU(), DiditColors.INSTANCE.getError_0d7_KjU(), DiditColors.INSTANCE.getButtonText1_0d7_KjU(), fx0.m(DiditColors.INSTANCE.getError_0d7_KjU(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), DiditColors.INSTANCE.getError_0d7_KjU(), ThemeManager.INSTANCE.getSecondary_0d7_KjU(), ThemeManager.INSTANCE.getSurface2_0d7_KjU(), fx0.m(ThemeManager.INSTANCE.getOnBackground_0d7_KjU(), 0.32f, 0.0f, 0.0f, 0.0f, 14, null), ThemeManager.INSTANCE.getBackground_0d7_KjU(), ThemeManager.INSTANCE.getBackground_0d7_KjU(), ThemeManager.INSTANCE.getBackground_0d7_KjU(), ThemeManager.INSTANCE.getSurface2_0d7_KjU(), ThemeManager.INSTANCE.getBackground_0d7_KjU(), ThemeManager.INSTANCE.getBackground_0d7_KjU(), ThemeManager.INSTANCE.getSurface2_0d7_KjU()), null, new cs7(DiditTypography.INSTANCE.getLargeTitle(), DiditTypography.INSTANCE.getTitle(), DiditTypography.INSTANCE.getHeadline(), DiditTypography.INSTANCE.getTitle(), DiditTypography.INSTANCE.getHeadline(), DiditTypography.INSTANCE.getBodyMedium(), DiditTypography.INSTANCE.getTitle(), DiditTypography.INSTANCE.getHeadline(), DiditTypography.INSTANCE.getStepTitle(), DiditTypography.INSTANCE.getBody(), DiditTypography.INSTANCE.getCaption(), DiditTypography.INSTANCE.getSmallCaption(), DiditTypography.INSTANCE.getButton(), DiditTypography.INSTANCE.getStepLabel(), DiditTypography.INSTANCE.getSmallCaption()), content, composer1, (changed1 << 9) & 7168, 2);
                  if (a41.N()) {
                      a41.U();
                  }
              } else {
                  // Skipped path: K is called instead of building the theme.
                  composer1.K();
              }
              // Registration uses the caller's original changed value, not changed1; if j()
              // returns null, nothing is registered.
              hi6 scope = composer1.j();
              if (scope != null) {
                  scope.a(new DiditThemeContent(content, changed));
              }
          }

	// Recomposes DiditTheme with the same content when its restart scope is invalidated.
	private static final class DiditThemeContent extends yp3 implements is2 {
              private final is2<? super p31, ? super Integer, dt7> content;
              private final int changed;

              DiditThemeContent(is2<? super p31, ? super Integer, dt7> content, int changed) {
                  super(2);
                  this.content = content;
                  this.changed = changed;
              }

              /**
               * Generic two-argument entry: casts the composer to p31, unboxes the Number to an
               * int, and returns dt7.a.
               */
              @Override
              public Object invoke(Object composer, Object changedArg) {
                  invoke((p31) composer, ((Number) changedArg).intValue());
                  return dt7.a;
              }

              /**
               * The passed changedArg is ignored; the stored changed value is reused with bit 1
               * set through b16.a.
               */
              public final void invoke(p31 composer, int changedArg) {
                  DiditTheme(content, composer, b16.a(changed | 1));
              }
          }
}
