/*
 * Renders a country picker as a column: an uppercase caption label on top, and below it a
 * full-width rounded row. The row shows the country's flag and name, or a placeholder string when
 * country is null, plus an optional 24-unit trailing icon. The method first folds the changed and
 * defaults bitmasks into flags, one three-bit group per parameter. It skips the body only when
 * every group reads unchanged and current.h() agrees. Otherwise it fills in defaults, emits a
 * column node and then a row node, and closes both. Last, if current.j() gives a scope, it
 * registers a callback that calls the method again.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.Locale;

import me.didit.sdk.models.Country;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.bb6;
import unnamed.by6;
import unnamed.cp2;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.f83;
import unnamed.g74;
import unnamed.gz0;
import unnamed.h83;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.mi7;
import unnamed.p31;
import unnamed.po3;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.si7;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.za6;
import unnamed.zu0;

public final class SelectedCountryViewKt {
   public static final void SelectedCountryView(Country country, boolean showDropdownIndicator, xh4 modifier, sr2<dt7> onClick, p31 composer, int changed, int defaults) {
      // Calling getClass() on a null onClick throws NullPointerException here, before anything is
      // emitted.
      onClick.getClass();
      p31 current = composer.g(-789006231);
      // Build the "dirty" change mask for each parameter
      int dirty;
      // Parameter i owns bits 3i+1..3i+3 of flags, masked by 14, 112, 896 and 7168. A parameter
      // left at its default gets 6 in its group; otherwise the group gets 4 when the check returns
      // true and 2 when it returns false, unless the caller's changed value already filled it.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else {
         dirty = changed;
         if ((changed & 14) == 0) {
            dirty = changed | (current.T(country) ? 4 : 2);
         }
      }

      int flags = dirty;
      if ((defaults & 2) != 0) {
         flags = dirty | 48;
      } else {
         flags = dirty;
         if ((dirty & 112) == 0) {
            flags = dirty | (current.a(showDropdownIndicator) ? 32 : 16);
         }
      }

      dirty = flags;
      if ((defaults & 4) != 0) {
         dirty = flags | 384;
      } else if ((flags & 896) == 0) {
         dirty = flags | (current.T(modifier) ? 256 : 128);
      }

      flags = dirty;
      if ((defaults & 8) != 0) {
         flags = dirty | 3072;
      } else if ((dirty & 7168) == 0) {
         flags = dirty | (current.D(onClick) ? 2048 : 1024);
      }

      xh4 resolvedModifier = modifier;
      // Skip recomposition when nothing changed
      if ((flags & 5851) != 1170 || !current.h()) {
         // Defaults: showDropdownIndicator becomes true and modifier becomes xh4.a_4 when their
         // defaults bits are set.
         showDropdownIndicator = (defaults & 2) != 0 ? true : showDropdownIndicator;
         if ((defaults & 4) != 0) {
            resolvedModifier = xh4.a_4;
         }

         if (a41.N()) {
            a41.V(-789006231, flags, -1, "me.didit.sdk.features.document.components.SelectedCountryView (SelectedCountryView.kt:50)");
         }

         // One shape built from the theme button radius is reused for both the clip and the
         // background of the row, so they match.
         qa6 shape = ra6.c(ThemeManager.INSTANCE.getRadiusButton_D9Ej5fM());
         xh4 layoutModifier = f.h(resolvedModifier, 0.0F, 1, null);
         ip arrangement = ip.a;
         ip.f spacedBy = arrangement.n(DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM());
         current.A(-483455358);
         e9.a alignment = e9.a_4;
         g74 columnPolicy = gz0.a(spacedBy, alignment.k(), current, 6);
         current.A(-1323940314);
         int compositeKeyHash = s21.a(current, 0);
         i51 localMap = current.p();
         l31.a nodeFactory = l31.u;
         sr2 columnConstructor = nodeFactory.a();
         ks2 columnContent = wq3.a(layoutModifier);
         if (current.i() == null) {
            s21.d();
         }

         current.H();
         if (current.e()) {
            current.E(columnConstructor);
         } else {
            current.q();
         }

         p31 updater = du7.a(current);
         du7.b(updater, columnPolicy, nodeFactory.c());
         du7.b(updater, localMap, nodeFactory.e());
         is2 setKeyHash = nodeFactory.b();
         if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
            updater.r(compositeKeyHash);
            updater.w(compositeKeyHash, setKeyHash);
         }

         columnContent.invoke(rt6.a(rt6.b(current)), current, 0);
         current.A(2058660585);
         jz0 columnScope = jz0.a;
         // Locale.ROOT keeps the uppercasing the same whatever the device language is, for example
         // the Turkish dotted i.
         String label = m47.a(me.didit.sdk.R.string.document_country_label, current, 0).toUpperCase(Locale.ROOT);
         ThemeManager theme = ThemeManager.INSTANCE;
         DiditTypography typography = DiditTypography.INSTANCE;
         // The label style starts from the caption typography, with a cp2 value and si7.d(0.5)
         // passed in. The remaining arguments stay at their defaults, as selected by the 16777083
         // mask.
         mi7 textStyle = mi7.c(typography.getCaption(), 0L, 0L, cp2.b.b(), null, null, null, null, si7.d(0.5), null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777083, null);
         wg7.b(label, null, theme.getSurface1_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, current, 0, 0, 65530);
         xh4 base = xh4.a_4;
         // The row chain is built from full width, then shape, then surface2 background with the
         // same shape. It then passes showDropdownIndicator and onClick, so the indicator flag is
         // also handed to the step that receives the click handler.
         layoutModifier = b.d(a.c(zu0.a(f.h(base, 0.0F, 1, null), shape), theme.getSurface2_0d7_KjU(), shape), showDropdownIndicator, null, null, onClick, 6, null);
         DiditDimensions dimensions = DiditDimensions.INSTANCE;
         // Padding of SpacingMD and SpacingSM is applied after that step, so it sits inside the
         // row's background.
         layoutModifier = e.j(layoutModifier, dimensions.getSpacingMD_D9Ej5fM(), dimensions.getSpacingSM_D9Ej5fM());
         e9.c verticalAlignment = alignment.i();
         current.A(693286680);
         g74 rowPolicy = xa6.b(arrangement.f(), verticalAlignment, current, 48);
         current.A(-1323940314);
         compositeKeyHash = s21.a(current, 0);
         i51 rowLocalMap = current.p();
         sr2 rowConstructor = nodeFactory.a();
         ks2 rowContent = wq3.a(layoutModifier);
         if (current.i() == null) {
            s21.d();
         }

         current.H();
         if (current.e()) {
            current.E(rowConstructor);
         } else {
            current.q();
         }

         updater = du7.a(current);
         du7.b(updater, rowPolicy, nodeFactory.c());
         du7.b(updater, rowLocalMap, nodeFactory.e());
         setKeyHash = nodeFactory.b();
         if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
            updater.r(compositeKeyHash);
            updater.w(compositeKeyHash, setKeyHash);
         }

         rowContent.invoke(rt6.a(rt6.b(current)), current, 0);
         current.A(2058660585);
         bb6 rowScope = bb6.a;
         // The A group keys differ between the two branches, which keeps the flag-and-name content
         // apart from the placeholder content. Each branch closes its own group with S.
         if (country != null) {
            current.A(-1142493708);
            // Flag is requested by country code at 24 units, followed by a SpacingMD-wide gap.
            RemoteFlagViewKt.RemoteFlagView_uFdPcIQ(country.getCode(), jv1.s((float)24), null, current, 48, 4);
            by6.a(f.w(base, dimensions.getSpacingMD_D9Ej5fM()), current, 6);
            String name = country.getName();
            textStyle = typography.getBody();
            long textColor = theme.getPillText_0d7_KjU();
            wg7.b(name, za6.b(rowScope, base, 1.0F, false, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, current, 0, 0, 65528);
            current.S();
         } else {
            current.A(-1142493156);
            String placeholder = m47.a(me.didit.sdk.R.string.document_select_country, current, 0);
            textStyle = typography.getBody();
            long placeholderColor = theme.getPillText_0d7_KjU();
            wg7.b(placeholder, za6.b(rowScope, base, 1.0F, false, 2, null), placeholderColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, current, 0, 0, 65528);
            current.S();
         }

         current.A(644101420);
         if (showDropdownIndicator) {
            // The icon is drawn only when showDropdownIndicator is true, with "Select country" as
            // its description, 24 units in size and tinted pillText.
            f83.a(po3.a(h83.a_4.a()), "Select country", f.r(base, jv1.s((float)24)), theme.getPillText_0d7_KjU(), current, 432, 0);
         }

         // These close the groups opened above in exact reverse order: 644101420, 2058660585, the
         // row's H, 693286680's pair, then the column's. Each u matches one H, so adding or moving
         // an A or H call needs a matching change here.
         current.S();
         current.S();
         current.u();
         current.S();
         current.S();
         current.S();
         current.u();
         current.S();
         current.S();
         if (a41.N()) {
            a41.U();
         }
      } else {
         current.K();
      }

      // A null scope means no callback is registered. Otherwise the stored arguments include the
      // resolved modifier and indicator flag but the caller's original changed and defaults.
      hi6 scope = current.j();
      if (scope != null) {
         // Restarts this composable with the same arguments
         final class _SelectedCountryView$2 extends yp3 implements is2 {
            final Country $country;
            final boolean $showDropdownIndicator;
            final xh4 $modifier;
            final sr2<dt7> $onClick;
            final int $$changed;
            final int $$default;

            public _SelectedCountryView$2(Country country, boolean showDropdownIndicator, xh4 modifier, sr2<dt7> onClick, int changed, int defaults) {
               super(2);
               this.$country = country;
               this.$showDropdownIndicator = showDropdownIndicator;
               this.$modifier = modifier;
               this.$onClick = onClick;
               this.$$changed = changed;
               this.$$default = defaults;
            }

            public final void invoke(p31 composer, int changed) {
               // Calls the method again with b16.a(changed | 1), which sets bit 0. Bit 0 is inside
               // the 5851 mask, so the next pass cannot match 1170 and always runs the body.
               SelectedCountryViewKt.SelectedCountryView(this.$country, this.$showDropdownIndicator, this.$modifier, this.$onClick, composer, b16.a(this.$$changed | 1), this.$$default);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
               // Adapter for the untyped two-argument form: it casts the arguments, delegates to
               // the typed invoke, and returns dt7.a.
               invoke((p31) composer, ((Number) changed).intValue());
               return dt7.a;
            }
         }
         scope.a(new _SelectedCountryView$2(country, showDropdownIndicator, resolvedModifier, onClick, changed, defaults));
      }

   }
}
