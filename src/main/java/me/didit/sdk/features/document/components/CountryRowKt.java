/*
 * Draws one selectable country entry: a flag view given the country's code, a spacer, the country
 * name in the body style and theme secondary color, and a ThemedRadioIndicator driven by
 * isSelected. These sit inside a modifier chain built from the caller's modifier, the shape from
 * ra6.c, a background picked by isSelected, onClick and theme spacing. CountryRow first merges
 * changed and defaults into a dirty bit set with one three-bit slot per argument, and skips the
 * body when every slot reports no change. On both paths it then passes a CountryRowRestart holding
 * the same arguments to scope.a, so a later call through it runs CountryRow again with them.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.models.Country;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.components.ThemedRadioIndicatorKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.bb6;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.fx0;
import unnamed.g74;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.l31;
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
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.za6;
import unnamed.zu0;

public final class CountryRowKt {
   /**
    * Each parameter owns a three-bit slot in changed and dirty: country bits 1-3 (mask 0xe),
    * isSelected bits 4-6 (0x70), modifier bits 7-9 (0x380), onClick bits 10-12 (0x1c00), with bit
    * 0 outside every slot. In defaults, the value 1 marks country as omitted, 2 isSelected, 4
    * modifier and 8 onClick.
    */
   public static final void CountryRow(Country country, boolean isSelected, xh4 modifier, sr2<dt7> onClick, p31 composer, int changed, int defaults) {
      p31 rowComposer = composer.g(-1039910495);
      int dirty;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         // When the caller left this slot at zero it is filled from rowComposer.T(country): 4 when
         // that returns true, 2 when it returns false.
         dirty = (rowComposer.T(country) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty |= rowComposer.a(isSelected) ? 32 : 16;
      }

      int modifierDefault = defaults & 4;
      xh4 rowModifier;
      if (modifierDefault != 0) {
         dirty |= 0x180;
         rowModifier = modifier;
      } else if ((changed & 0x380) == 0) {
         rowModifier = modifier;
         dirty |= rowComposer.T(modifier) ? 256 : 128;
      } else {
         rowModifier = modifier;
      }

      if ((defaults & 8) != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0x1c00) == 0) {
         dirty |= rowComposer.D(onClick) ? 2048 : 1024;
      }

      // 0x16db keeps bit 0 plus the low and high bit of each slot, and 1170 is 2+16+128+1024, the
      // no-change code in all four slots. The body is skipped only if rowComposer.h() is true, bit
      // 0 is clear, and every slot holds 2 or the defaulted 6. For example, a defaulted isSelected
      // gives 48, which masks to 16 and still matches, but 32 masks to 0 and forces the full body.
      if ((dirty & 0x16db) == 1170 && rowComposer.h()) {
         rowComposer.K();
      } else {
         if (modifierDefault != 0) {
            // The xh4.a_4 default replaces the modifier only when defaults has 4 set and the body
            // runs. On the skip path rowModifier keeps the passed value, and whichever value it
            // holds is what CountryRowRestart captures below.
            rowModifier = xh4.a_4;
         }

         if (a41.N()) {
            a41.V(-1039910495, dirty, -1, "me.didit.sdk.features.document.components.CountryRow (CountryRow.kt:42)");
         }

         qa6 shape = ra6.c(jv1.s(8.0F));
         xh4 clipped = zu0.a(f.h(rowModifier, 0.0F, 1, null), shape);
         fx0.a colors = fx0.b;
         // Selected rows get a faint tinted background
         xh4 clickable = b.d(a.c(clipped, isSelected ? fx0.m(colors.a(), 0.03F, 0.0F, 0.0F, 0.0F, 14, null) : colors.e(), shape), false, null,
               null, onClick, 7, null);
         DiditDimensions dimensions = DiditDimensions.INSTANCE;
         xh4 padded = e.j(clickable, dimensions.getSpacingMD_D9Ej5fM(), dimensions.getSpacingSM_D9Ej5fM());
         e9.c verticalAlignment = e9.a_4.i();
         rowComposer.A(693286680);
         g74 measurePolicy = xa6.b(ip.a.f(), verticalAlignment, rowComposer, 48);
         rowComposer.A(-1323940314);
         int compositeKey = s21.a(rowComposer, 0);
         i51 localMap = rowComposer.p();
         l31.a node = l31.u;
         sr2<l31> factory = node.a();
         ks2<rt6<l31>, p31, Integer, dt7> content = wq3.a(padded);
         if (rowComposer.i() == null) {
            s21.d();
         }

         rowComposer.H();
         if (rowComposer.e()) {
            rowComposer.E(factory);
         } else {
            rowComposer.q();
         }

         p31 updater = du7.a(rowComposer);
         du7.b(updater, measurePolicy, node.c());
         du7.b(updater, localMap, node.e());
         is2 setCompositeKey = node.b();
         if (updater.e() || !tj3.a(updater.B(), compositeKey)) {
            updater.r(compositeKey);
            updater.w(compositeKey, setCompositeKey);
         }

         content.invoke(rt6.a(rt6.b(rowComposer)), rowComposer, 0);
         rowComposer.A(2058660585);
         bb6 rowScope = bb6.a;
         // Children are emitted in this order: the flag for country.getCode(), the spacer, the
         // country.getName() text, then the indicator. Reordering these calls changes the order in
         // which they are placed.
         RemoteFlagViewKt.RemoteFlagView_uFdPcIQ(country.getCode(), jv1.s(32.0F), null, rowComposer, 48, 4);
         xh4.a companion = xh4.a_4;
         by6.a(f.w(companion, dimensions.getSpacingMD_D9Ej5fM()), rowComposer, 6);
         String name = country.getName();
         mi7 body = DiditTypography.INSTANCE.getBody();
         long secondaryColor = ThemeManager.INSTANCE.getSecondary_0d7_KjU();
         wg7.b(name, za6.b(rowScope, companion, 1.0F, false, 2, null), secondaryColor, 0L, null, null, null, 0L, null, null,
               0L, 0, false, 0, 0, null, body, rowComposer, 0, 0, 65528);
         // dirty >> 3 & 0xe moves the isSelected slot from bits 4-6 into bits 1-3, the first slot
         // of ThemedRadioIndicator. For example, 32 becomes 4, 16 becomes 2, and a defaulted 48
         // becomes 6.
         ThemedRadioIndicatorKt.ThemedRadioIndicator(isSelected, null, rowComposer, dirty >> 3 & 0xe, 2);
         // The three A(...) calls made above are matched by the three S() calls here, with u()
         // between the first and second; keep these counts equal when adding or removing either
         // kind.
         rowComposer.S();
         rowComposer.u();
         rowComposer.S();
         rowComposer.S();
         if (a41.N()) {
            a41.U();
         }
      }

      hi6 scope = rowComposer.j();
      if (scope != null) {
         // Restarts this composable on recomposition
         final class CountryRowRestart extends yp3 implements is2 {
            final Country country;
            final boolean isSelected;
            final xh4 modifier;
            final sr2<dt7> onClick;
            final int changed;
            final int defaults;

            public CountryRowRestart(Country country, boolean isSelected, xh4 modifier, sr2<dt7> onClick, int changed, int defaults) {
               super(2);
               this.country = country;
               this.isSelected = isSelected;
               this.modifier = modifier;
               this.onClick = onClick;
               this.changed = changed;
               this.defaults = defaults;
            }

            public final void invoke(p31 composer, int force) {
               // changed | 1 sets bit 0 before b16.a, and the skip test above needs that bit
               // clear. defaults is passed through unchanged, so omitted arguments are resolved
               // the same way again.
               CountryRowKt.CountryRow(country, isSelected, modifier, onClick, composer, b16.a(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object composer, Object force) {
               invoke((p31) composer, ((Number) force).intValue());
               return dt7.a;
            }
         }
         // The restart stores changed and defaults as the caller gave them, not dirty, so the slot
         // bits are recomputed on each replay.
         scope.a(new CountryRowRestart(country, isSelected, rowModifier, onClick, changed, defaults));
      }
   }
}
