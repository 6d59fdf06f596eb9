/*
 * Renders a selectable POA document row. PoaDocumentCard builds a row from the caller's modifier
 * with the theme's button-radius shape, its surface2 color and onClick; the row holds the
 * document's icon, its localized name and a radio indicator. PoaRadioIndicator draws a 22-unit
 * ring, dimmed when unselected, with a 12-unit panel-colored dot when selected. Each function
 * folds its arguments into a dirty flag word, skips all work when the flags match and composer.h()
 * allows it, and finally registers a restart object that calls itself again with the saved
 * arguments.
 */
package me.didit.sdk.features.poa.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.models.session.POADocumentType;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a15;
import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.f83;
import unnamed.fx0;
import unnamed.g74;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.mi7;
import unnamed.p31;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.y05;
import unnamed.yp3;
import unnamed.za6;
import unnamed.zu0;

public final class PoaDocumentCardKt {
   /**
    * documentType and onClick must be non-null, because getClass() throws on null before
    * composition starts. $default bits 1, 2, 4 and 8 mark the four arguments as omitted, but only
    * bit 4 changes behavior, by substituting xh4.a_4 for the modifier.
    */
   public static final void PoaDocumentCard(POADocumentType documentType, boolean isSelected, xh4 modifier, sr2<dt7> onClick, p31 $composer, int $changed, int $default) {
      documentType.getClass();
      onClick.getClass();
      p31 composer = $composer.g(-266414599);
      int dirty;
      // Each argument owns a slot in dirty: 0xe, 0x70, 0x380 and 0x1c00. For example, with
      // $changed 0 and composer.T(documentType) true, dirty becomes 4; false gives 2, and an
      // omitted argument forces 6.
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = (composer.T(documentType) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($default & 2) != 0) {
         dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         // Uses composer.a for the boolean and composer.D for the onClick lambda, where object
         // arguments use composer.T.
         dirty |= composer.a(isSelected) ? 32 : 16;
      }

      // Kept in a local because it is checked again after the skip test, where the default
      // modifier is applied.
      int modifierDefault = $default & 4;
      xh4 resolvedModifier = modifier;
      if (modifierDefault != 0) {
         dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         dirty |= composer.T(modifier) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         dirty |= 0xc00;
      } else if (($changed & 0x1c00) == 0) {
         dirty |= composer.D(onClick) ? 2048 : 1024;
      }

      // Skips only if dirty & 0x16db equals 1170 and composer.h() is true. For example, all four
      // slots holding their lower result (2, 16, 128 and 1024) sum to 1170.
      if ((dirty & 0x16db) == 1170 && composer.h()) {
         composer.K();
      } else {
         // On the skip path resolvedModifier keeps the passed value, but the restart object also
         // carries $default, so the next run substitutes the default again.
         if (modifierDefault != 0) {
            resolvedModifier = xh4.a_4;
         }

         if (a41.N()) {
            a41.V(-266414599, dirty, -1, "me.didit.sdk.features.poa.components.PoaDocumentCard (PoaDocumentCard.kt:44)");
         }

         ThemeManager themeManager = ThemeManager.INSTANCE;
         qa6 buttonShape = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
         // onClick is used only here, through b.d; the shape feeds both zu0.a and a.c, so the clip
         // and the background share the theme's button radius.
         xh4 cardModifier = b.d(a.c(zu0.a(f.h(resolvedModifier, 0.0F, 1, null), buttonShape), themeManager.getSurface2_0d7_KjU(), buttonShape), false, null, null, onClick, 7, null);
         DiditDimensions dimensions = DiditDimensions.INSTANCE;
         xh4 paddedModifier = e.j(cardModifier, dimensions.getSpacingLG_D9Ej5fM(), dimensions.getSpacingMD_D9Ej5fM());
         e9.c verticalAlignment = e9.a_4.i();
         ip.e horizontalArrangement = ip.a.f();
         // Row: document icon, name and selection indicator
         composer.A(693286680);
         g74 measurePolicy = xa6.b(horizontalArrangement, verticalAlignment, composer, 54);
         // Each composer.A group opened here, along with composer.H below, is closed after the row
         // content by the composer.S and composer.u calls in reverse order; adding or removing one
         // breaks that pairing.
         composer.A(-1323940314);
         int compositeKeyHash = s21.a(composer, 0);
         i51 localMap = composer.p();
         l31.a nodeCompanion = l31.u;
         sr2<l31> nodeFactory = nodeCompanion.a();
         ks2<rt6<l31>, p31, Integer, dt7> skippableUpdate = wq3.a(paddedModifier);
         if (composer.i() == null) {
            s21.d();
         }

         composer.H();
         // When composer.e() is true, a node is created from nodeFactory; otherwise composer.q()
         // is called instead.
         if (composer.e()) {
            composer.E(nodeFactory);
         } else {
            composer.q();
         }

         p31 updater = du7.a(composer);
         du7.b(updater, measurePolicy, nodeCompanion.c());
         du7.b(updater, localMap, nodeCompanion.e());
         is2 setCompositeKeyHash = nodeCompanion.b();
         // The key hash is written only when composer.e() is true or the stored value differs from
         // compositeKeyHash, so an unchanged hash is not written again.
         if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
            updater.r(compositeKeyHash);
            updater.w(compositeKeyHash, setCompositeKeyHash);
         }

         skippableUpdate.invoke(rt6.a(rt6.b(composer)), composer, 0);
         composer.A(2058660585);
         bb6 rowScope = bb6.a;
         // documentType supplies both the icon resource and the display-name resource, so the icon
         // and the label always come from the same type.
         y05 icon = a15.c(documentType.getIconResId(), composer, 0);
         xh4.a companion = xh4.a_4;
         f83.b(icon, null, f.r(companion, jv1.s(20.0F)), themeManager.getPillText_0d7_KjU(), composer, 440, 0);
         by6.a(f.w(companion, dimensions.getSpacingMD_D9Ej5fM()), composer, 6);
         String displayName = m47.a(documentType.getDisplayNameResId(), composer, 0);
         mi7 body = DiditTypography.INSTANCE.getBody();
         long textColor = themeManager.getPillText_0d7_KjU();
         wg7.b(displayName, za6.b(rowScope, companion, 1.0F, false, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65528);
         // dirty >> 3 & 0xe moves the isSelected slot (0x70) into the indicator's first slot: 32
         // becomes 4, 16 becomes 2, and a forced 0x30 becomes 6, while bits from other slots are
         // masked away. The trailing 2 marks the indicator's modifier as omitted.
         PoaRadioIndicator(isSelected, null, composer, dirty >> 3 & 0xe, 2);
         composer.S();
         composer.u();
         composer.S();
         composer.S();
         if (a41.N()) {
            a41.U();
         }
      }

      // composer.j() can return null, in which case no restart is registered.
      hi6 scope = composer.j();
      if (scope != null) {
         final class PoaDocumentCardRestart extends yp3 implements is2 {
            final POADocumentType $documentType;
            final boolean $isSelected;
            final xh4 $modifier;
            final sr2<dt7> $onClick;
            final int $$changed;
            final int $$default;

            public PoaDocumentCardRestart(POADocumentType documentType, boolean isSelected, xh4 modifier, sr2<dt7> onClick, int changed, int defaults) {
               super(2);
               $documentType = documentType;
               $isSelected = isSelected;
               $modifier = modifier;
               $onClick = onClick;
               $$changed = changed;
               $$default = defaults;
            }

            public final void invoke(p31 restartComposer, int force) {
               // ORs 1 into the saved flags before passing them to b16.a, and ignores the force
               // argument.
               PoaDocumentCardKt.PoaDocumentCard($documentType, $isSelected, $modifier, $onClick, restartComposer, b16.a($$changed | 1), $$default);
            }

            @Override
            public Object invoke(Object restartComposer, Object force) {
               invoke((p31) restartComposer, ((Number) force).intValue());
               return dt7.a;
            }
         }
         // Passes the original $changed rather than dirty, so the restarted call rebuilds its flag
         // word from its own composer.
         scope.a(new PoaDocumentCardRestart(documentType, isSelected, resolvedModifier, onClick, $changed, $default));
      }

   }

   /**
    * Private, so only PoaDocumentCard and its own restart object call it. It has two slots: 0xe
    * for isSelected and 0x70 for modifier.
    */
   private static final void PoaRadioIndicator(boolean isSelected, xh4 modifier, p31 $composer, int $changed, int $default) {
      p31 composer = $composer.g(-1272917521);
      int dirty;
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = (composer.a(isSelected) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      int modifierDefault = $default & 2;
      if (modifierDefault != 0) {
         dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         dirty |= composer.T(modifier) ? 32 : 16;
      }

      // Skips when dirty & 0x5b equals 18 and composer.h() is true; for example, isSelected slot 2
      // plus modifier slot 16 gives 18.
      if ((dirty & 0x5b) == 18 && composer.h()) {
         composer.K();
      } else {
         if (modifierDefault != 0) {
            modifier = xh4.a_4;
         }

         if (a41.N()) {
            a41.V(-1272917521, dirty, -1, "me.didit.sdk.features.poa.components.PoaRadioIndicator (PoaDocumentCard.kt:93)");
         }

         ThemeManager themeManager = ThemeManager.INSTANCE;
         long panel = themeManager.getPanel_0d7_KjU();
         // Unselected border is dimmed
         long borderColor = !isSelected ? fx0.m(panel, 0.4F, 0.0F, 0.0F, 0.0F, 14, null) : panel;
         // b50.f receives 2.0, borderColor and ra6.f(); the inner dot below reuses ra6.f() with a
         // 12-unit value.
         xh4 circleModifier = b50.f(f.r(modifier, jv1.s(22.0F)), jv1.s(2.0F), borderColor, ra6.f());
         e9 contentAlignment = e9.a_4.e();
         composer.A(733328855);
         g74 measurePolicy = x50.j(contentAlignment, false, composer, 6);
         composer.A(-1323940314);
         int compositeKeyHash = s21.a(composer, 0);
         i51 localMap = composer.p();
         l31.a nodeCompanion = l31.u;
         sr2<l31> nodeFactory = nodeCompanion.a();
         ks2<rt6<l31>, p31, Integer, dt7> skippableUpdate = wq3.a(circleModifier);
         if (composer.i() == null) {
            s21.d();
         }

         composer.H();
         if (composer.e()) {
            composer.E(nodeFactory);
         } else {
            composer.q();
         }

         p31 updater = du7.a(composer);
         du7.b(updater, measurePolicy, nodeCompanion.c());
         du7.b(updater, localMap, nodeCompanion.e());
         is2 setCompositeKeyHash = nodeCompanion.b();
         if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
            updater.r(compositeKeyHash);
            updater.w(compositeKeyHash, setCompositeKeyHash);
         }

         skippableUpdate.invoke(rt6.a(rt6.b(composer)), composer, 0);
         composer.A(2058660585);
         androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
         // This extra group wraps the conditional dot and is closed by the first composer.S after
         // the if, so the group exists whether isSelected is true or false.
         composer.A(713279801);
         // Filled inner dot when selected
         if (isSelected) {
            // The dot uses the full panel color, the same value the selected border keeps.
            x50.a(a.c(f.r(xh4.a_4, jv1.s(12.0F)), themeManager.getPanel_0d7_KjU(), ra6.f()), composer, 0);
         }

         // Five opens (four composer.A calls plus composer.H) are matched by these five closes in
         // reverse order.
         composer.S();
         composer.S();
         composer.u();
         composer.S();
         composer.S();
         if (a41.N()) {
            a41.U();
         }
      }

      hi6 scope = composer.j();
      if (scope != null) {
         final class PoaRadioIndicatorRestart extends yp3 implements is2 {
            final boolean $isSelected;
            final xh4 $modifier;
            final int $$changed;
            final int $$default;

            public PoaRadioIndicatorRestart(boolean isSelected, xh4 modifier, int changed, int defaults) {
               super(2);
               $isSelected = isSelected;
               $modifier = modifier;
               $$changed = changed;
               $$default = defaults;
            }

            public final void invoke(p31 restartComposer, int force) {
               PoaDocumentCardKt.PoaRadioIndicator($isSelected, $modifier, restartComposer, b16.a($$changed | 1), $$default);
            }

            @Override
            public Object invoke(Object restartComposer, Object force) {
               invoke((p31) restartComposer, ((Number) force).intValue());
               return dt7.a;
            }
         }
         // On the drawing path, modifier has already been replaced by xh4.a_4 when defaulted, so
         // the restart receives the substituted value along with $default.
         scope.a(new PoaRadioIndicatorRestart(isSelected, modifier, $changed, $default));
      }

   }
}
