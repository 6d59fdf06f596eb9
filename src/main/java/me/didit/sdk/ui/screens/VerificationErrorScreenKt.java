/*
 * Builds a verification error screen as a chain of composable functions. VerificationErrorScreen
 * passes a content lambda to ScreenContainer, and that lambda emits the app logo, a box holding
 * ErrorIndicator, and BottomSection in that order. ErrorIndicator stacks ScanFrameWithErrorIcon
 * above the ErrorConfig title and description. BottomSection shows Try Again only for retryable
 * configs, then Cancel, a spacer and PoweredByView. Each function folds its changed argument into
 * a dirty bitmask with one three-bit slot per parameter and skips its body when the masked bits
 * match a fixed pattern and h() is true; otherwise it emits its layout. At the end each function
 * registers a restart object that calls it again with the captured arguments.
 */
package me.didit.sdk.ui.screens;

import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.components.AppLogoKt;
import me.didit.sdk.ui.components.PoweredByViewKt;
import me.didit.sdk.ui.components.PrimaryButtonKt;
import me.didit.sdk.ui.components.ScreenContainerKt;
import me.didit.sdk.ui.components.SecondaryButtonKt;
import me.didit.sdk.ui.flow.ErrorConfig;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a15;
import unnamed.a41;
import unnamed.b16;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.f83;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.iz0;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.mi7;
import unnamed.nd7;
import unnamed.p31;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xh4;
import unnamed.yp3;

/**
 * Holds only static functions and stores nothing between calls, so all state travels through the
 * parameters, the composer and the restart objects.
 */
public final class VerificationErrorScreenKt {
   /**
    * defaults marks omitted arguments: bits 1, 2, 4 and 8 stand for errorConfig, onRetry, onExit
    * and modifier. Only the modifier default changes the body, where it swaps in xh4.a_4.
    */
   public static final void VerificationErrorScreen(ErrorConfig errorConfig, sr2<dt7> onRetry, sr2<dt7> onExit, xh4 modifier, p31 composer, int changed, int defaults) {
      // The key given to g is the same one traced in the a41.V call below.
      p31 restartComposer = composer.g(1819005690);
      int bit;
      int dirty = changed;
      // errorConfig owns bits 1-3 (mask 14). A default writes 6. Otherwise, when the caller left
      // the slot empty, T picks 4 or 2. For example, changed 0 with T true gives dirty 4.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         if (restartComposer.T(errorConfig)) {
            bit = 4;
         } else {
            bit = 2;
         }

         dirty = changed | bit;
      }

      // onRetry owns bits 4-6 (mask 112) and is tested with D rather than T. A default writes 48;
      // otherwise D true gives 32 and false gives 16.
      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         if (restartComposer.D(onRetry)) {
            bit = 32;
         } else {
            bit = 16;
         }

         dirty |= bit;
      }

      // onExit owns bits 7-9 (mask 896): 384 when defaulted, otherwise 256 or 128.
      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         if (restartComposer.D(onExit)) {
            bit = 256;
         } else {
            bit = 128;
         }

         dirty |= bit;
      }

      // modifier owns bits 10-12 (mask 7168): 3072 when defaulted, otherwise 2048 or 1024 from T.
      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 7168) == 0) {
         if (restartComposer.T(modifier)) {
            bit = 2048;
         } else {
            bit = 1024;
         }

         dirty |= bit;
      }

      // Mask 5851 keeps bit 0 plus the lowest and highest bit of each slot. The body is skipped
      // only when every slot's lowest bit is set, its highest bit is clear and bit 0 is clear,
      // since 1170 = 2+16+128+1024. A defaulted slot also passes. Example: all four defaults give
      // 3510, and 3510 & 5851 = 1170.
      if ((dirty & 5851) == 1170 && restartComposer.h()) {
         restartComposer.K();
      } else {
         xh4 resolvedModifier;
         // With defaults bit 8 set, the passed modifier is ignored even when non-null.
         if ((defaults & 8) != 0) {
            resolvedModifier = xh4.a_4;
         } else {
            resolvedModifier = modifier;
         }

         // Each a41.V guarded by a41.N() has an a41.U, also guarded, at the end of the same
         // branch.
         if (a41.N()) {
            a41.V(1819005690, dirty, -1, "me.didit.sdk.ui.screens.VerificationErrorScreen (VerificationErrorScreen.kt:47)");
         }

         // Screen body: logo on top, centered error indicator, actions at the bottom.
         final class VerificationErrorScreenContent extends yp3 implements ks2 {
            /**
             * invoke reads these captured fields, which shadow the outer parameters of the same
             * names.
             */
            final ErrorConfig errorConfig;
            final sr2<dt7> onRetry;
            final sr2<dt7> onExit;

            VerificationErrorScreenContent(ErrorConfig errorConfig, sr2<dt7> onRetry, sr2<dt7> onExit) {
               // The 3 given to yp3 equals the number of arguments the typed invoke takes.
               super(3);
               this.errorConfig = errorConfig;
               this.onRetry = onRetry;
               this.onExit = onExit;
            }

            /**
             * Only column's slot (bits 1-3) is filled here. The skip test keeps bits 0, 1, 3, 4
             * and 6 (mask 91) and requires exactly bits 1 and 4 (18).
             */
            public final void invoke(iz0 column, p31 composer, int changed) {
               if ((changed & 14) == 0) {
                  changed |= composer.T(column) ? 4 : 2;
               }

               if ((changed & 91) == 18 && composer.h()) {
                  composer.K();
                  return;
               }

               if (a41.N()) {
                  a41.V(-1891831917, changed, -1, "me.didit.sdk.ui.screens.VerificationErrorScreen.<anonymous> (VerificationErrorScreen.kt:52)");
               }

               DiditDimensions dimensions = DiditDimensions.INSTANCE;
               // The logo is sized with logoHeightLarge and placed through column.c with
               // alignments.g(). Flag 48 fills the slot of the height argument.
               float logoHeight = dimensions.getLogoHeightLarge_D9Ej5fM();
               xh4.a baseModifier = xh4.a_4;
               e9.a alignments = e9.a_4;
               AppLogoKt.AppLogo_rAjV9yQ(e.m(column.c(baseModifier, alignments.g()), 0.0F, dimensions.getSpacingXL_D9Ej5fM(), 0.0F, 0.0F, 13, null), logoHeight, composer, 48, 0);
               // boxModifier is derived from column with factor 1.0F and then passed through f.h.
               // The box it shapes sits between the logo and BottomSection.
               xh4 boxModifier = f.h(iz0.b(column, baseModifier, 1.0F, false, 2, null), 0.0F, 1, null);
               e9 contentAlignment = alignments.e();
               // config holds the same reference as the errorConfig field. ErrorIndicator reads
               // this local, while BottomSection reads the field directly.
               ErrorConfig config = errorConfig;
               // From here to the four closing calls after ErrorIndicator, one layout node is
               // built. measurePolicy comes from x50.j with contentAlignment, and the local map
               // and composite key are written through du7.
               composer.A(733328855);
               g74 measurePolicy = x50.j(contentAlignment, false, composer, 6);
               composer.A(-1323940314);
               int compositeKey = s21.a(composer, 0);
               i51 localMap = composer.p();
               l31.a node = l31.u;
               sr2 factory = node.a();
               ks2 skippable = wq3.a(boxModifier);
               if (composer.i() == null) {
                  s21.d();
               }

               composer.H();
               // e() chooses between E with the node factory and q(). Both paths continue into the
               // same updater writes.
               if (composer.e()) {
                  composer.E(factory);
               } else {
                  composer.q();
               }

               p31 updater = du7.a(composer);
               du7.b(updater, measurePolicy, node.c());
               du7.b(updater, localMap, node.e());
               is2 setCompositeKey = node.b();
               // The composite key is written only when e() is true or tj3.a finds the stored B()
               // value differs. Otherwise that write is skipped.
               if (updater.e() || !tj3.a(updater.B(), compositeKey)) {
                  updater.r(compositeKey);
                  updater.w(compositeKey, setCompositeKey);
               }

               // skippable, made from boxModifier by wq3.a, runs before the child content is
               // emitted.
               skippable.invoke(rt6.a(rt6.b(composer)), composer, 0);
               composer.A(2058660585);
               b boxScope = b.a;
               // Passing 0 as changed leaves ErrorIndicator to fill its slot itself from T on
               // config.
               VerificationErrorScreenKt.ErrorIndicator(config, composer, 0);
               // Every layout block in this file closes with S, u, S, S after opening with A, A,
               // H, A. Edit openings and closings together.
               composer.S();
               composer.u();
               composer.S();
               composer.S();
               // BottomSection follows the box directly in the column scope. With changed 0 it
               // computes all three of its slots itself.
               VerificationErrorScreenKt.BottomSection(errorConfig, onRetry, onExit, composer, 0);
               if (a41.N()) {
                  a41.U();
               }
            }

            @Override
            public Object invoke(Object column, Object composer, Object changed) {
               invoke((iz0) column, (p31) composer, ((Number) changed).intValue());
               return dt7.a;
            }
         }

         // i21.b wraps the lambda with the same key, -1891831917, that is traced inside it. The
         // shift dirty >> 9 & 14 moves modifier's slot from bits 10-12 to bits 1-3 and ORs in 48.
         // Example: modifier slot 2048 becomes 4, giving 52.
         ScreenContainerKt.ScreenContainer(resolvedModifier, (ks2) i21.b(restartComposer, -1891831917, true, new VerificationErrorScreenContent(errorConfig, onRetry, onExit)), restartComposer, (dirty >> 9 & 14) | 48, 0);
         if (a41.N()) {
            a41.U();
         }

         // The reassignment lets the restart capture the resolved modifier. defaults is captured
         // too, so a defaulted modifier is still replaced on rerun.
         modifier = resolvedModifier;
      }

      // j() is read after both branches, so a restart is registered whether the body ran or was
      // skipped, provided the scope is non-null.
      hi6 scope = restartComposer.j();
      if (scope != null) {
         // Captures every argument plus the caller's original changed and defaults, not dirty, so
         // a rerun rebuilds its flags from the same inputs.
         final class VerificationErrorScreenRestart extends yp3 implements is2 {
            final ErrorConfig errorConfig;
            final sr2<dt7> onRetry;
            final sr2<dt7> onExit;
            final xh4 modifier;
            final int changed;
            final int defaults;

            VerificationErrorScreenRestart(ErrorConfig errorConfig, sr2<dt7> onRetry, sr2<dt7> onExit, xh4 modifier, int changed, int defaults) {
               super(2);
               this.errorConfig = errorConfig;
               this.onRetry = onRetry;
               this.onExit = onExit;
               this.modifier = modifier;
               this.changed = changed;
               this.defaults = defaults;
            }

            public final void invoke(p31 composer, int ignored) {
               // The incoming int is ignored. Bit 0 of the captured changed is set before it
               // passes through b16.a.
               VerificationErrorScreenKt.VerificationErrorScreen(errorConfig, onRetry, onExit, modifier, composer, b16.a(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object composer, Object ignored) {
               invoke((p31) composer, ((Number) ignored).intValue());
               return dt7.a;
            }
         }

         // The restart receives the original changed and defaults.
         scope.a(new VerificationErrorScreenRestart(errorConfig, onRetry, onExit, modifier, changed, defaults));
      }

   }

   /**
    * Uses the same three slots as VerificationErrorScreen but has no defaults parameter, so T or D
    * fills every slot the caller left empty.
    */
   private static final void BottomSection(ErrorConfig errorConfig, sr2<dt7> onRetry, sr2<dt7> onExit, p31 composer, int changed) {
      int bit;
      p31 restartComposer = composer.g(1925119730);
      int dirty = changed;
      if ((changed & 14) == 0) {
         if (restartComposer.T(errorConfig)) {
            bit = 4;
         } else {
            bit = 2;
         }

         dirty = changed | bit;
      }

      if ((changed & 112) == 0) {
         if (restartComposer.D(onRetry)) {
            bit = 32;
         } else {
            bit = 16;
         }

         dirty |= bit;
      }

      if ((changed & 896) == 0) {
         if (restartComposer.D(onExit)) {
            bit = 256;
         } else {
            bit = 128;
         }

         dirty |= bit;
      }

      // Mask 731 keeps bits 0, 1, 3, 4, 6, 7 and 9, and the target is 146 = 2+16+128. Example:
      // changed 0 with T and D false gives dirty 146, so the body is skipped when h() is true.
      if ((dirty & 731) == 146 && restartComposer.h()) {
         restartComposer.K();
      } else {
         if (a41.N()) {
            a41.V(1925119730, dirty, -1, "me.didit.sdk.ui.screens.BottomSection (VerificationErrorScreen.kt:151)");
         }

         xh4 fillWidth = f.h(xh4.a_4, 0.0F, 1, null);
         DiditDimensions dimensions = DiditDimensions.INSTANCE;
         // columnModifier starts from fillWidth, and spacingLG is applied once through e.k and
         // again as the last float given to e.m.
         xh4 columnModifier = e.m(e.k(fillWidth, dimensions.getSpacingLG_D9Ej5fM(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, dimensions.getSpacingLG_D9Ej5fM(), 7, null);
         e9.b horizontalAlignment = e9.a_4.g();
         // Children are spaced by spacingMD through ip.a.n and aligned with e9.a_4.g().
         ip.f verticalArrangement = ip.a.n(dimensions.getSpacingMD_D9Ej5fM());
         restartComposer.A(-483455358);
         g74 measurePolicy = gz0.a(verticalArrangement, horizontalAlignment, restartComposer, 54);
         restartComposer.A(-1323940314);
         int compositeKey = s21.a(restartComposer, 0);
         i51 localMap = restartComposer.p();
         l31.a node = l31.u;
         sr2 factory = node.a();
         ks2 skippable = wq3.a(columnModifier);
         if (restartComposer.i() == null) {
            s21.d();
         }

         restartComposer.H();
         if (restartComposer.e()) {
            restartComposer.E(factory);
         } else {
            restartComposer.q();
         }

         p31 updater = du7.a(restartComposer);
         du7.b(updater, measurePolicy, node.c());
         du7.b(updater, localMap, node.e());
         is2 setCompositeKey = node.b();
         if (updater.e() || !tj3.a(updater.B(), compositeKey)) {
            updater.r(compositeKey);
            updater.w(compositeKey, setCompositeKey);
         }

         skippable.invoke(rt6.a(rt6.b(restartComposer)), restartComposer, 0);
         restartComposer.A(2058660585);
         jz0 columnScope = jz0.a;
         // The A before the if and the S after it run in both cases, so the sequence of these
         // calls does not depend on isRetryable.
         restartComposer.A(1447329722);
         // The retry action is offered only for retryable errors.
         if (errorConfig.isRetryable()) {
            // dirty & 112 keeps onRetry's slot in bits 4-6, where the button's second parameter
            // sits, and 6 fills the literal text's slot. Example: onRetry slot 32 gives 38.
            PrimaryButtonKt.PrimaryButton("Try Again", onRetry, null, false, false, restartComposer, dirty & 112 | 6, 28);
         }
         restartComposer.S();
         // Cancel is emitted for every config. dirty >> 3 & 112 moves onExit's slot from bits 7-9
         // to bits 4-6. Example: slot 128 becomes 16, giving 22.
         SecondaryButtonKt.SecondaryButton("Cancel", onExit, null, false, false, null, restartComposer, dirty >> 3 & 112 | 6, 60);
         // by6.a with spacingSM adds a gap between Cancel and PoweredByView.
         by6.a(f.i(xh4.a_4, dimensions.getSpacingSM_D9Ej5fM()), restartComposer, 6);
         PoweredByViewKt.PoweredByView(null, restartComposer, 0, 1);
         restartComposer.S();
         restartComposer.u();
         restartComposer.S();
         restartComposer.S();
         if (a41.N()) {
            a41.U();
         }
      }

      // A restart is registered after either branch, as in VerificationErrorScreen.
      hi6 scope = restartComposer.j();
      if (scope != null) {
         final class BottomSectionRestart extends yp3 implements is2 {
            final ErrorConfig errorConfig;
            final sr2<dt7> onRetry;
            final sr2<dt7> onExit;
            final int changed;

            BottomSectionRestart(ErrorConfig errorConfig, sr2<dt7> onRetry, sr2<dt7> onExit, int changed) {
               super(2);
               this.errorConfig = errorConfig;
               this.onRetry = onRetry;
               this.onExit = onExit;
               this.changed = changed;
            }

            public final void invoke(p31 composer, int ignored) {
               // Reruns BottomSection with bit 0 of the original changed set before b16.a.
               VerificationErrorScreenKt.BottomSection(errorConfig, onRetry, onExit, composer, b16.a(changed | 1));
            }

            @Override
            public Object invoke(Object composer, Object ignored) {
               invoke((p31) composer, ((Number) ignored).intValue());
               return dt7.a;
            }
         }

         scope.a(new BottomSectionRestart(errorConfig, onRetry, onExit, changed));
      }

   }

   /**
    * Has a single slot, filled from T on errorConfig. The skip test (dirty & 11) == 2 needs bit 1
    * set and bits 0 and 3 clear.
    */
   private static final void ErrorIndicator(ErrorConfig errorConfig, p31 composer, int changed) {
      int bit;
      p31 restartComposer = composer.g(1418631393);
      int dirty = changed;
      if ((changed & 14) == 0) {
         if (restartComposer.T(errorConfig)) {
            bit = 4;
         } else {
            bit = 2;
         }

         dirty = changed | bit;
      }

      if ((dirty & 11) == 2 && restartComposer.h()) {
         restartComposer.K();
      } else {
         if (a41.N()) {
            a41.V(1418631393, dirty, -1, "me.didit.sdk.ui.screens.ErrorIndicator (VerificationErrorScreen.kt:86)");
         }

         e9.b horizontalAlignment = e9.a_4.g();
         // The frame, title and description are stacked with spacingXL between them and aligned
         // with e9.a_4.g().
         ip.f verticalArrangement = ip.a.n(DiditDimensions.INSTANCE.getSpacingXL_D9Ej5fM());
         restartComposer.A(-483455358);
         xh4 baseModifier = xh4.a_4;
         g74 measurePolicy = gz0.a(verticalArrangement, horizontalAlignment, restartComposer, 54);
         restartComposer.A(-1323940314);
         int compositeKey = s21.a(restartComposer, 0);
         i51 localMap = restartComposer.p();
         l31.a node = l31.u;
         sr2 factory = node.a();
         ks2 skippable = wq3.a(baseModifier);
         if (restartComposer.i() == null) {
            s21.d();
         }

         restartComposer.H();
         if (restartComposer.e()) {
            restartComposer.E(factory);
         } else {
            restartComposer.q();
         }

         p31 updater = du7.a(restartComposer);
         du7.b(updater, measurePolicy, node.c());
         du7.b(updater, localMap, node.e());
         is2 setCompositeKey = node.b();
         if (updater.e() || !tj3.a(updater.B(), compositeKey)) {
            updater.r(compositeKey);
            updater.w(compositeKey, setCompositeKey);
         }

         skippable.invoke(rt6.a(rt6.b(restartComposer)), restartComposer, 0);
         restartComposer.A(2058660585);
         jz0 columnScope = jz0.a;
         // The frame is emitted first and receives 0 as changed. Having no parameters, it can skip
         // only when h() allows.
         ScanFrameWithErrorIcon(restartComposer, 0);
         // The title uses the Title style and the theme primary color. It passes null where the
         // description passes a modifier.
         String text = errorConfig.getTitle();
         mi7 titleStyle = DiditTypography.INSTANCE.getTitle();
         ThemeManager theme = ThemeManager.INSTANCE;
         long primaryColor = theme.getPrimary_0d7_KjU();
         nd7.a textAlign = nd7.b;
         wg7.b(text, null, primaryColor, 0L, null, null, null, 0L, null, nd7.h(textAlign.a()), 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 65018);
         text = errorConfig.getDescription();
         mi7 bodyStyle = DiditTypography.INSTANCE.getBody();
         long secondaryColor = theme.getSecondary_0d7_KjU();
         DiditDimensions dimensions = DiditDimensions.INSTANCE;
         // Unlike the title, the description gets a modifier from e.k with spacingMD, the theme
         // secondary color and the Body style. Both texts share nd7.h(textAlign.a()).
         wg7.b(text, e.k(baseModifier, dimensions.getSpacingMD_D9Ej5fM(), 0.0F, 2, null), secondaryColor, 0L, null, null, null, 0L, null, nd7.h(textAlign.a()), 0L, 0, false, 0, 0, null, bodyStyle, restartComposer, 48, 0, 65016);
         restartComposer.S();
         restartComposer.u();
         restartComposer.S();
         restartComposer.S();
         if (a41.N()) {
            a41.U();
         }
      }

      // A restart is registered after either branch with the original changed.
      hi6 scope = restartComposer.j();
      if (scope != null) {
         final class ErrorIndicatorRestart extends yp3 implements is2 {
            final ErrorConfig errorConfig;
            final int changed;

            ErrorIndicatorRestart(ErrorConfig errorConfig, int changed) {
               super(2);
               this.errorConfig = errorConfig;
               this.changed = changed;
            }

            @Override
            public Object invoke(Object composer, Object ignored) {
               invoke((p31) composer, ((Number) ignored).intValue());
               return dt7.a;
            }

            public final void invoke(p31 composer, int ignored) {
               // Reruns ErrorIndicator with bit 0 of the captured changed set before b16.a.
               VerificationErrorScreenKt.ErrorIndicator(errorConfig, composer, b16.a(changed | 1));
            }
         }

         scope.a(new ErrorIndicatorRestart(errorConfig, changed));
      }

   }

   /**
    * With no parameters, changed alone decides: the body runs when changed is nonzero or h() is
    * false; otherwise K() is called.
    */
   private static final void ScanFrameWithErrorIcon(p31 composer, int changed) {
      p31 restartComposer = composer.g(-722979863);
      if (changed != 0 || !restartComposer.h()) {
         if (a41.N()) {
            a41.V(-722979863, changed, -1, "me.didit.sdk.ui.screens.ScanFrameWithErrorIcon (VerificationErrorScreen.kt:118)");
         }

         // One error color tints both icons. The box and the frame icon use f.r with jv1.s(100),
         // and the close icon uses 50, half the frame's value.
         long errorColor = DiditColors.INSTANCE.getError_0d7_KjU();
         e9 contentAlignment = e9.a_4.e();
         xh4 boxModifier = f.r(xh4.a_4, jv1.s((float)100));
         restartComposer.A(733328855);
         g74 measurePolicy = x50.j(contentAlignment, false, restartComposer, 6);
         restartComposer.A(-1323940314);
         int compositeKey = s21.a(restartComposer, 0);
         i51 localMap = restartComposer.p();
         l31.a node = l31.u;
         sr2 factory = node.a();
         ks2 skippable = wq3.a(boxModifier);
         if (restartComposer.i() == null) {
            s21.d();
         }

         restartComposer.H();
         if (restartComposer.e()) {
            restartComposer.E(factory);
         } else {
            restartComposer.q();
         }

         p31 updater = du7.a(restartComposer);
         du7.b(updater, measurePolicy, node.c());
         du7.b(updater, localMap, node.e());
         is2 setCompositeKey = node.b();
         if (updater.e() || !tj3.a(updater.B(), compositeKey)) {
            updater.r(compositeKey);
            updater.w(compositeKey, setCompositeKey);
         }

         skippable.invoke(rt6.a(rt6.b(restartComposer)), restartComposer, 0);
         restartComposer.A(2058660585);
         b boxScope = b.a;
         // Scan frame with a smaller close icon drawn on top, both tinted with the error color.
         f83.b(a15.c(me.didit.sdk.R.drawable.ic_scan_frame, restartComposer, 0), null, f.r(xh4.a_4, jv1.s((float)100)), errorColor, restartComposer, 3512, 0);
         // Of the two icon calls, only this one passes a non-null second argument, the "Error"
         // text. Both pass flag 3512.
         f83.b(a15.c(me.didit.sdk.R.drawable.ic_close, restartComposer, 0), "Error", f.r(xh4.a_4, jv1.s((float)50)), errorColor, restartComposer, 3512, 0);
         restartComposer.S();
         restartComposer.u();
         restartComposer.S();
         restartComposer.S();
         if (a41.N()) {
            a41.U();
         }
      } else {
         restartComposer.K();
      }

      hi6 scope = restartComposer.j();
      if (scope != null) {
         final class ScanFrameWithErrorIconRestart extends yp3 implements is2 {
            final int changed;

            ScanFrameWithErrorIconRestart(int changed) {
               super(2);
               this.changed = changed;
            }

            @Override
            public Object invoke(Object composer, Object ignored) {
               invoke((p31) composer, ((Number) ignored).intValue());
               return dt7.a;
            }

            public final void invoke(p31 composer, int ignored) {
               VerificationErrorScreenKt.ScanFrameWithErrorIcon(composer, b16.a(changed | 1));
            }
         }

         // The restart keeps only changed, since this function takes no other input.
         scope.a(new ScanFrameWithErrorIconRestart(changed));
      }

   }
}
