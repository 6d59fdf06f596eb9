/*
 * Renders a selectable card for one document type together with the radio mark beside it.
 * DocumentSelectorCard builds its modifier chain from the caller's modifier, the theme's button
 * radius and surface2 color, and onClick. It then lays out the type's icon, a spacer, the type's
 * localized label and a RadioIndicator for isSelected. RadioIndicator draws a bordered box and,
 * only when isSelected is true, a smaller filled box inside it. Both methods fold changed and
 * defaults into a dirty bit set, skip their body when every checked slot reports no change, and
 * hand scope.a a restart object that calls the same method again with the captured arguments.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.models.DocumentType;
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

public final class DocumentSelectorCardKt {
   /**
    * Parameter slots are: type bits 1-3 (mask 0xe), isSelected 4-6 (0x70), countryCode 7-9,
    * modifier 10-12 (0x1c00) and onClick 13-15 (0xe000). In defaults, the values 1, 2, 4, 8 and
    * 0x10 mark type, isSelected, countryCode, modifier and onClick as omitted. No slot value is
    * computed for countryCode, so its bits in dirty stay exactly as changed supplied them.
    */
   public static final void DocumentSelectorCard(DocumentType type, boolean isSelected, String countryCode, xh4 modifier, sr2<dt7> onClick, p31 composer,
         int changed, int defaults) {
      p31 cardComposer = composer.g(-710158821);
      int dirty;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         dirty = (cardComposer.T(type) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty |= cardComposer.a(isSelected) ? 32 : 16;
      }

      // The modifier's default flag is 8 here rather than 4 as in CountryRow, because countryCode
      // holds the third position and takes flag 4.
      int modifierDefault = defaults & 8;
      xh4 cardModifier;
      if (modifierDefault != 0) {
         dirty |= 0xc00;
         cardModifier = modifier;
      } else if ((changed & 0x1c00) == 0) {
         cardModifier = modifier;
         dirty |= cardComposer.T(modifier) ? 2048 : 1024;
      } else {
         cardModifier = modifier;
      }

      if ((defaults & 0x10) != 0) {
         dirty |= 0x6000;
      } else if ((0xe000 & changed) == 0) {
         dirty |= cardComposer.D(onClick) ? 16384 : 8192;
      }

      String code;
      // 9234 (0x2412) is 2+16+1024+8192, the no-change code in the type, isSelected, modifier and
      // onClick slots. 0xb45b also keeps bit 0 and each checked slot's high bit, but it leaves out
      // bits 7-9, so the countryCode slot never affects the skip. On the skip path, code keeps
      // countryCode as it was passed.
      if ((0xb45b & dirty) == 9234 && cardComposer.h()) {
         cardComposer.K();
         code = countryCode;
      } else {
         // When defaults has 4 set, countryCode was omitted and null is used instead. This
         // resolved value, not the raw argument, is what DocumentSelectorCardRestart captures.
         code = (defaults & 4) != 0 ? null : countryCode;
         if (modifierDefault != 0) {
            cardModifier = xh4.a_4;
         }

         if (a41.N()) {
            a41.V(-710158821, dirty, -1,
                  "me.didit.sdk.features.document.components.DocumentSelectorCard (DocumentSelectorCard.kt:50)");
         }

         ThemeManager manager = ThemeManager.INSTANCE;
         // The radius and background color are read from ThemeManager each time the body runs, so
         // they follow whatever values ThemeManager holds at that moment.
         qa6 shape = ra6.c(manager.getRadiusButton_D9Ej5fM());
         xh4 clickable = b.d(a.c(zu0.a(f.h(cardModifier, 0.0F, 1, null), shape), manager.getSurface2_0d7_KjU(), shape), false, null, null,
               onClick, 7, null);
         DiditDimensions dimensions = DiditDimensions.INSTANCE;
         xh4 padded = e.j(clickable, dimensions.getSpacingLG_D9Ej5fM(), dimensions.getSpacingMD_D9Ej5fM());
         e9.c verticalAlignment = e9.a_4.i();
         ip.e horizontalArrangement = ip.a.f();
         cardComposer.A(693286680);
         g74 measurePolicy = xa6.b(horizontalArrangement, verticalAlignment, cardComposer, 54);
         cardComposer.A(-1323940314);
         int compositeKey = s21.a(cardComposer, 0);
         i51 localMap = cardComposer.p();
         l31.a node = l31.u;
         sr2<l31> factory = node.a();
         ks2<rt6<l31>, p31, Integer, dt7> content = wq3.a(padded);
         if (cardComposer.i() == null) {
            s21.d();
         }

         cardComposer.H();
         if (cardComposer.e()) {
            cardComposer.E(factory);
         } else {
            cardComposer.q();
         }

         p31 updater = du7.a(cardComposer);
         du7.b(updater, measurePolicy, node.c());
         du7.b(updater, localMap, node.e());
         is2 setCompositeKey = node.b();
         if (updater.e() || !tj3.a(updater.B(), compositeKey)) {
            updater.r(compositeKey);
            updater.w(compositeKey, setCompositeKey);
         }

         content.invoke(rt6.a(rt6.b(cardComposer)), cardComposer, 0);
         cardComposer.A(2058660585);
         bb6 rowScope = bb6.a;
         // The icon and the label both come from the type itself, through getIconResId and
         // getStringResId. Both are colored with getPillText_0d7_KjU, while RadioIndicator reads
         // getPanel_0d7_KjU, so the indicator's color is set separately from the icon and text.
         y05 icon = a15.c(type.getIconResId(), cardComposer, 0);
         xh4.a companion = xh4.a_4;
         f83.b(icon, null, f.r(companion, jv1.s(18.0F)), manager.getPillText_0d7_KjU(), cardComposer, 440, 0);
         by6.a(f.w(companion, dimensions.getSpacingMD_D9Ej5fM()), cardComposer, 6);
         String label = m47.a(type.getStringResId(), cardComposer, 0);
         mi7 body = DiditTypography.INSTANCE.getBody();
         long pillTextColor = manager.getPillText_0d7_KjU();
         wg7.b(label, za6.b(rowScope, companion, 1.0F, false, 2, null), pillTextColor, 0L, null, null, null, 0L, null, null, 0L,
               0, false, 0, 0, null, body, cardComposer, 0, 0, 65528);
         // dirty >> 3 & 0xe shifts the isSelected slot from bits 4-6 into bits 1-3, the slot that
         // RadioIndicator reads with mask 0xe. Passing defaults 2 marks the modifier as omitted,
         // so RadioIndicator substitutes xh4.a_4 when its body runs.
         RadioIndicator(isSelected, null, cardComposer, dirty >> 3 & 0xe, 2);
         // The three A(...) calls above are matched by these three S() calls, with u() after the
         // first; keep both counts equal when editing the layout.
         cardComposer.S();
         cardComposer.u();
         cardComposer.S();
         cardComposer.S();
         if (a41.N()) {
            a41.U();
         }
      }

      // This runs on both the skip path and the full path, so scope.a receives a restart built
      // from this call's arguments either way.
      hi6 scope = cardComposer.j();
      if (scope != null) {
         // Restarts this composable on recomposition
         final class DocumentSelectorCardRestart extends yp3 implements is2 {
            final DocumentType documentType;
            final boolean isSelected;
            final String countryCode;
            final xh4 modifier;
            final sr2<dt7> onClick;
            final int changed;
            final int defaults;

            public DocumentSelectorCardRestart(DocumentType documentType, boolean isSelected, String countryCode, xh4 modifier, sr2<dt7> onClick, int changed,
                  int defaults) {
               super(2);
               this.documentType = documentType;
               this.isSelected = isSelected;
               this.countryCode = countryCode;
               this.modifier = modifier;
               this.onClick = onClick;
               this.changed = changed;
               this.defaults = defaults;
            }

            public final void invoke(p31 composer, int force) {
               DocumentSelectorCardKt.DocumentSelectorCard(documentType, isSelected, countryCode, modifier,
                     onClick, composer, b16.a(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object composer, Object force) {
               invoke((p31) composer, ((Number) force).intValue());
               return dt7.a;
            }
         }
         scope.a(new DocumentSelectorCardRestart(type, isSelected, code, cardModifier, onClick, changed, defaults));
      }
   }

   /**
    * isSelected occupies bits 1-3 (mask 0xe) and modifier bits 4-6 (0x70). In defaults, the value
    * 1 marks isSelected as omitted and 2 marks modifier.
    */
   private static final void RadioIndicator(boolean isSelected, xh4 modifier, p31 composer, int changed, int defaults) {
      p31 indicatorComposer = composer.g(-965427639);
      int dirty;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         dirty = (indicatorComposer.a(isSelected) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int modifierDefault = defaults & 2;
      if (modifierDefault != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty |= indicatorComposer.T(modifier) ? 32 : 16;
      }

      // 0x5b keeps bit 0 and the low and high bits of both slots, and 18 is 2+16. The body is
      // therefore skipped only when indicatorComposer.h() is true, bit 0 is clear, and neither
      // slot holds the changed code 4 or 32.
      if ((dirty & 0x5b) == 18 && indicatorComposer.h()) {
         indicatorComposer.K();
      } else {
         if (modifierDefault != 0) {
            modifier = xh4.a_4;
         }

         if (a41.N()) {
            a41.V(-965427639, dirty, -1,
                  "me.didit.sdk.features.document.components.RadioIndicator (DocumentSelectorCard.kt:96)");
         }

         ThemeManager manager = ThemeManager.INSTANCE;
         long panelColor = manager.getPanel_0d7_KjU();
         // Unselected indicators use a faded border
         long borderColor = !isSelected ? fx0.m(panelColor, 0.4F, 0.0F, 0.0F, 0.0F, 14, null) : panelColor;
         // The outer size 18.0F matches the icon size passed in DocumentSelectorCard, and the
         // 10.0F inner box below fits inside it.
         xh4 bordered = b50.f(f.r(modifier, jv1.s(18.0F)), jv1.s(2.0F), borderColor, ra6.f());
         e9 contentAlignment = e9.a_4.e();
         indicatorComposer.A(733328855);
         g74 measurePolicy = x50.j(contentAlignment, false, indicatorComposer, 6);
         indicatorComposer.A(-1323940314);
         int compositeKey = s21.a(indicatorComposer, 0);
         i51 localMap = indicatorComposer.p();
         l31.a node = l31.u;
         sr2<l31> factory = node.a();
         ks2<rt6<l31>, p31, Integer, dt7> content = wq3.a(bordered);
         if (indicatorComposer.i() == null) {
            s21.d();
         }

         indicatorComposer.H();
         if (indicatorComposer.e()) {
            indicatorComposer.E(factory);
         } else {
            indicatorComposer.q();
         }

         p31 updater = du7.a(indicatorComposer);
         du7.b(updater, measurePolicy, node.c());
         du7.b(updater, localMap, node.e());
         is2 setCompositeKey = node.b();
         if (updater.e() || !tj3.a(updater.B(), compositeKey)) {
            updater.r(compositeKey);
            updater.w(compositeKey, setCompositeKey);
         }

         content.invoke(rt6.a(rt6.b(indicatorComposer)), indicatorComposer, 0);
         indicatorComposer.A(2058660585);
         androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
         // This fourth A(...) runs whether or not isSelected is true, and the first S() after the
         // if matches it, so the A(...) and S() counts stay equal on both branches.
         indicatorComposer.A(-353185067);
         // Inner dot shown only when selected
         if (isSelected) {
            x50.a(a.c(f.r(xh4.a_4, jv1.s(10.0F)), manager.getPanel_0d7_KjU(), ra6.f()), indicatorComposer, 0);
         }

         // Four S() calls, with u() between the second and third, match the four A(...) calls made
         // above.
         indicatorComposer.S();
         indicatorComposer.S();
         indicatorComposer.u();
         indicatorComposer.S();
         indicatorComposer.S();
         if (a41.N()) {
            a41.U();
         }
      }

      hi6 scope = indicatorComposer.j();
      if (scope != null) {
         // Restarts this composable on recomposition
         final class RadioIndicatorRestart extends yp3 implements is2 {
            final boolean isSelected;
            final xh4 modifier;
            final int changed;
            final int defaults;

            public RadioIndicatorRestart(boolean isSelected, xh4 modifier, int changed, int defaults) {
               super(2);
               this.isSelected = isSelected;
               this.modifier = modifier;
               this.changed = changed;
               this.defaults = defaults;
            }

            public final void invoke(p31 composer, int force) {
               DocumentSelectorCardKt.RadioIndicator(isSelected, modifier, composer, b16.a(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object composer, Object force) {
               invoke((p31) composer, ((Number) force).intValue());
               return dt7.a;
            }
         }
         // When its default flag was set and the body ran, the modifier parameter has already been
         // reassigned to xh4.a_4, and that is the value captured here.
         scope.a(new RadioIndicatorRestart(isSelected, modifier, changed, defaults));
      }
   }
}
