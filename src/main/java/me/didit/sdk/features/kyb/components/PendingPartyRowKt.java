/*
 * Draws one card-style row for a key party: a header with the name and a status badge, an optional
 * details line, and an optional copy-link pill. PendingPartyRow first turns the party's fields
 * into display values (name prefix, detail parts, flag code and country name, link visibility),
 * then emits nested layout nodes from those values. StatusBadge maps a status and sub-flow to a
 * label and three colors. LinkIcon draws through the shared LinkIconDrawing, and formatOwnership
 * trims whole percentages. Each composable builds a dirty mask from changed and defaults, skips
 * its body when nothing changed, and registers a lambda that calls it again.
 */
package me.didit.sdk.features.kyb.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.List;
import java.util.Locale;

import me.didit.sdk.R;
import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.models.kyb.KeyPeoplePending;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.c15;
import unnamed.cp2;
import unnamed.d57;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.eo0;
import unnamed.ex0;
import unnamed.f57;
import unnamed.fq7;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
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
import unnamed.nd7;
import unnamed.p31;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.si7;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.vw0;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.z47;
import unnamed.za6;
import unnamed.zu0;

import unnamed.h57;
import unnamed.ht6;
import unnamed.i57;
import unnamed.pw1;
import unnamed.ur2;
import unnamed.yu4;

/**
 * The class itself holds no fields, so each call rebuilds every shown value from its arguments and
 * the theme singletons.
 */
public final class PendingPartyRowKt {
   /**
    * Takes no data, so the changed argument alone decides skipping: with changed equal to 0 and
    * comp.h() true it calls comp.K() and emits nothing new. Otherwise it hands a 14 by 14 size
    * modifier and the single LinkIconDrawing instance to eo0.a.
    */
   private static final void LinkIcon(p31 composer, int changed) {
      p31 comp = composer.g(-867434517);
      if (changed == 0 && comp.h()) {
         comp.K();
      } else {
         // The a41.V and a41.U calls sit behind the same a41.N() check, so they happen as a pair
         // or not at all; the other composables here repeat this bracket.
         if (a41.N()) {
            a41.V(-867434517, changed, -1, "me.didit.sdk.features.kyb.components.LinkIcon (PendingPartyRow.kt:233)");
         }

         eo0.a(f.r(xh4.a_4, jv1.s(14.0F)), LinkIconDrawing.INSTANCE, comp, 54);
         if (a41.N()) {
            a41.U();
         }
      }

      // comp.j() may return null, and then no restart lambda is registered. When it is present,
      // the lambda calls LinkIcon again with changed | 1 passed through b16.a, so a re-run always
      // has bit 0 set.
      hi6 scope = comp.j();
      if (scope != null) {
         final class LinkIconRestart extends yp3 implements is2 {
            LinkIconRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object restartComposer, Object restartChanged) {
               PendingPartyRowKt.LinkIcon((p31) restartComposer, b16.a(changed | 1));
               return dt7.a;
            }
         }
         scope.a(new LinkIconRestart());
      }

   }

   /**
    * party must be non-null, because its getters are read with no guard. onCopyLink is used only
    * as the click action of the copy-link pill, so it is never called when the pill is hidden.
    */
   public static final void PendingPartyRow(KeyPeoplePending party, sr2<dt7> onCopyLink, xh4 modifier, p31 composer, int changed, int defaults) {
      p31 comp = composer.g(-486094841);
      int dirty;
      // Each argument owns a three-bit slot in dirty: party uses bits 0-2, onCopyLink bits 3-5 and
      // modifier bits 6-8. A defaulted argument sets 6, 48 or 384. An argument the caller has not
      // pre-marked is checked with comp.T or comp.D and gets 4, 32 or 256 when the check is true,
      // and 2, 16 or 128 otherwise.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (comp.T(party) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= comp.D(onCopyLink) ? 32 : 16;
      }

      boolean modifierDefault = (defaults & 4) != 0;
      xh4 rowModifier = modifier;
      if (modifierDefault) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= comp.T(modifier) ? 256 : 128;
      }

      // 731 keeps the two low bits of each slot plus bit 9, and 146 is 2 + 16 + 128. The body is
      // skipped only when all three slots mask to those values, bit 9 is clear, and comp.h() is
      // true. For example, a defaulted modifier adds 384, which masks to 128, so it never forces a
      // re-run by itself.
      if ((dirty & 731) == 146 && comp.h()) {
         comp.K();
      } else {
         if (modifierDefault) {
            // The default is substituted only after the skip check, and the restart lambda below
            // captures this resolved value.
            rowModifier = xh4.a_4;
         }

         if (a41.N()) {
            a41.V(-486094841, dirty, -1, "me.didit.sdk.features.kyb.components.PendingPartyRow (PendingPartyRow.kt:40)");
         }

         // The entity type is compared with the exact string "company". Any other value takes the
         // person path, which uses the role.
         boolean isCompany = tj3.a(party.getEntityType(), "company");
         String displayName = party.getName();
         if (isCompany) {
            // Only the display string gets the fixed prefix; party.getName() is not changed.
            displayName = "\ud83c\udfe2 " + displayName;
         }

         // Detail parts are added in a fixed order: position, then either the shareholder label or
         // the role, then ownership. Each part is skipped when it is missing or fails the d57.f0
         // check, so the list may end up empty.
         List details = vw0.c();
         String position = party.getPosition();
         if (position != null) {
            if (!d57.f0(position)) {
               details.add(position);
            }

            dt7 unit = dt7.a;
         }

         if (isCompany) {
            details.add("Corporate shareholder");
         } else {
            String role = party.getRole();
            if (role != null) {
               if (!d57.f0(role)) {
                  // The length test guards charAt(0). Only the first character is upper-cased,
                  // with Locale.ROOT, so "director" becomes "Director" on any device locale; the
                  // remaining characters keep their case before z47.E is applied with '_' and ' '.
                  if (role.length() > 0) {
                     String first = String.valueOf(role.charAt(0)).toUpperCase(Locale.ROOT);
                     role = first + role.substring(1);
                  }

                  details.add(z47.E(role, '_', ' ', false, 4, null));
               }

               dt7 unit = dt7.a;
            }
         }

         // Ownership is shown only when present and strictly above zero, so 0 and negative values
         // add no part. For example, 25.0 gives "25%" and 12.5 gives "12.5%".
         Number ownershipPercent = party.getOwnershipPercent();
         if (ownershipPercent != null) {
            double ownership = ownershipPercent.doubleValue();
            if (ownership > 0.0) {
               details.add(formatOwnership(ownership) + "%");
            }

            dt7 unit = dt7.a;
         }

         // Only detailList is read after this point, and whether it is empty decides if the
         // details row and its separator appear.
         List detailList = vw0.a(details);
         String nationality = party.getNationality();
         String countryCode;
         if (nationality != null) {
            // Missing nationality becomes "" so that a single d57.f0 test turns both null and
            // rejected codes into null, and a null code means no country is shown.
            countryCode = d57.Z0(nationality).toString();
         } else {
            countryCode = null;
         }

         if (countryCode == null) {
            countryCode = "";
         }

         if (d57.f0(countryCode)) {
            countryCode = null;
         }

         // Pair of (alpha-2 code for the flag, country name)
         c15 country;
         // A three-letter code goes through CountryUtils.alpha3ToAlpha2. When the code is any
         // other length, or the lookup returns null, f57.d1(upperCode, 2) gives the flag code
         // instead. The country name is always looked up with the upper-cased input code, not with
         // the derived flag code.
         if (countryCode != null) {
            String upperCode = countryCode.toUpperCase(Locale.ROOT);
            String alpha2;
            if (upperCode.length() != 3 || (alpha2 = CountryUtils.INSTANCE.alpha3ToAlpha2(upperCode)) == null) {
               alpha2 = f57.d1(upperCode, 2);
            }

            country = fq7.a(alpha2, CountryUtils.INSTANCE.getCountryName(upperCode));
         } else {
            country = null;
         }

         String verificationLink;
         // The pill needs the status to equal "pending" as given, with no lowercasing as
         // StatusBadge does. It also needs a verification link that is non-null and passes d57.f0.
         // The link text is never drawn here.
         boolean showCopyLink = tj3.a(party.getStatus(), "pending")
               && (verificationLink = party.getVerificationLink()) != null
               && !d57.f0(verificationLink);

         xh4 fillWidth = f.h(rowModifier, 0.0F, 1, null);
         ThemeManager manager = ThemeManager.INSTANCE;
         // The card modifier is built from rowModifier in this order: full width through f.h, then
         // zu0.a with a shape from the theme button radius, then a.d with the surface2 color, then
         // e.j with spacing LG and MD.
         xh4 cardModifier = a.d(zu0.a(fillWidth, ra6.c(manager.getRadiusButton_D9Ej5fM())), manager.getSurface2_0d7_KjU(), null, 2, null);
         DiditDimensions dimensions = DiditDimensions.INSTANCE;
         cardModifier = e.j(cardModifier, dimensions.getSpacingLG_D9Ej5fM(), dimensions.getSpacingMD_D9Ej5fM());
         // Each comp.A group and node start opened from here on is closed by a matching comp.S or
         // comp.u near the end of the body, in reverse order. Adding or removing a call on one
         // side only breaks that pairing.
         comp.A(-483455358);
         ip arrangement = ip.a;
         ip.m vertical = arrangement.g();
         e9.a alignment = e9.a_4;
         g74 columnPolicy = gz0.a(vertical, alignment.k(), comp, 0);
         comp.A(-1323940314);
         int columnHash = s21.a(comp, 0);
         i51 columnLocals = comp.p();
         l31.a node = l31.u;
         sr2<l31> columnFactory = node.a();
         ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(cardModifier);
         if (comp.i() == null) {
            s21.d();
         }

         comp.H();
         // comp.e() chooses between E, which receives the node factory, and q(). Both paths then
         // reach the same updater calls.
         if (comp.e()) {
            comp.E(columnFactory);
         } else {
            comp.q();
         }

         p31 columnUpdater = du7.a(comp);
         du7.b(columnUpdater, columnPolicy, node.c());
         du7.b(columnUpdater, columnLocals, node.e());
         is2 columnSetHash = node.b();
         // The layout hash is written only when e() is true or the stored B() value differs from
         // columnHash, so an unchanged hash causes no write. The header, details, box and link
         // nodes below repeat this block.
         if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnHash)) {
            columnUpdater.r(columnHash);
            columnUpdater.w(columnHash, columnSetHash);
         }

         columnContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
         comp.A(2058660585);
         jz0 columnScope = jz0.a;
         xh4 headerModifier = f.h(xh4.a_4, 0.0F, 1, null);
         e9.c headerVertical = alignment.i();
         ip.f headerHorizontal = arrangement.d();
         comp.A(693286680);
         g74 headerPolicy = xa6.b(headerHorizontal, headerVertical, comp, 54);
         comp.A(-1323940314);
         int headerHash = s21.a(comp, 0);
         i51 headerLocals = comp.p();
         sr2<l31> headerFactory = node.a();
         ks2<rt6<l31>, p31, Integer, dt7> headerContent = wq3.a(headerModifier);
         if (comp.i() == null) {
            s21.d();
         }

         comp.H();
         if (comp.e()) {
            comp.E(headerFactory);
         } else {
            comp.q();
         }

         p31 headerUpdater = du7.a(comp);
         du7.b(headerUpdater, headerPolicy, node.c());
         du7.b(headerUpdater, headerLocals, node.e());
         is2 headerSetHash = node.b();
         if (headerUpdater.e() || !tj3.a(headerUpdater.B(), headerHash)) {
            headerUpdater.r(headerHash);
            headerUpdater.w(headerHash, headerSetHash);
         }

         headerContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
         comp.A(2058660585);
         bb6 rowScope = bb6.a;
         DiditTypography typography = DiditTypography.INSTANCE;
         mi7 smallCaption = typography.getSmallCaption();
         long nameSize = si7.f(14);
         cp2.a fontWeights = cp2.b;
         // The name copies smallCaption with size 14 and cp2.b.b() as weight.
         mi7 nameStyle = mi7.c(smallCaption, 0L, nameSize, fontWeights.b(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null);
         long pillText = manager.getPillText_0d7_KjU();
         // The name gets 1.0F through za6.b in the row scope, so it takes the space left beside
         // the badge.
         wg7.b(displayName, za6.b(rowScope, xh4.a_4, 1.0F, false, 2, null), pillText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, comp, 0, 0, 65528);
         // StatusBadge receives the raw status and sub-flow. Its defaults argument is 0, so a null
         // sub-flow is passed as an explicit value, not through the default bit.
         StatusBadge(party.getStatus(), party.getSubFlow(), comp, 0, 0);
         comp.S();
         comp.u();
         comp.S();
         comp.S();
         // The details row is emitted only when there is at least one detail part or a country.
         // With neither, this group opens and closes empty.
         comp.A(-720423268);
         if (!detailList.isEmpty() || country != null) {
            // Top padding of spacing XS sets the row below the header, and the same XS spacing
            // separates the text, separator, flag and country name.
            xh4 detailsModifier = e.m(f.h(xh4.a_4, 0.0F, 1, null), 0.0F, dimensions.getSpacingXS_D9Ej5fM(), 0.0F, 0.0F, 13, null);
            e9.c detailsVertical = alignment.i();
            ip.f detailsHorizontal = arrangement.n(dimensions.getSpacingXS_D9Ej5fM());
            comp.A(693286680);
            g74 detailsPolicy = xa6.b(detailsHorizontal, detailsVertical, comp, 54);
            comp.A(-1323940314);
            int detailsHash = s21.a(comp, 0);
            i51 detailsLocals = comp.p();
            sr2<l31> detailsFactory = node.a();
            ks2<rt6<l31>, p31, Integer, dt7> detailsContent = wq3.a(detailsModifier);
            if (comp.i() == null) {
               s21.d();
            }

            comp.H();
            if (comp.e()) {
               comp.E(detailsFactory);
            } else {
               comp.q();
            }

            p31 detailsUpdater = du7.a(comp);
            du7.b(detailsUpdater, detailsPolicy, node.c());
            du7.b(detailsUpdater, detailsLocals, node.e());
            is2 detailsSetHash = node.b();
            if (detailsUpdater.e() || !tj3.a(detailsUpdater.B(), detailsHash)) {
               detailsUpdater.r(detailsHash);
               detailsUpdater.w(detailsHash, detailsSetHash);
            }

            detailsContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
            comp.A(2058660585);
            comp.A(12642531);
            if (!detailList.isEmpty()) {
               // Parts are joined with a spaced middle dot. For example, a person with position
               // "Director", role "ubo" and 25.0 ownership gets "Director · Ubo · 25%".
               String detailText = ex0.l0((Iterable) detailList, " \u00b7 ", null, null, 0, null, null, 62, null);
               mi7 detailStyle = mi7.c(typography.getSmallCaption(), 0L, si7.f(12), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
               wg7.b(detailText, null, fx0.m(manager.getPillText_0d7_KjU(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, comp, 0, 0, 65530);
            }

            comp.S();
            comp.A(12642864);
            // The lone separator is drawn only when both the details text and a country exist, so
            // neither side ends with a dangling dot.
            if (!detailList.isEmpty() && country != null) {
               mi7 separatorStyle = mi7.c(typography.getSmallCaption(), 0L, si7.f(12), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
               wg7.b("\u00b7", null, fx0.m(manager.getPillText_0d7_KjU(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, separatorStyle, comp, 6, 0, 65530);
            }

            comp.S();
            comp.A(-720422162);
            // The flag code is lower-cased before RemoteFlagView receives it at size 14, while the
            // name beside it comes from the upper-cased lookup.
            if (country != null) {
               String flagCode = (String) country.a();
               String countryName = (String) country.b();
               flagCode = flagCode.toLowerCase(Locale.ROOT);
               RemoteFlagViewKt.RemoteFlagView_uFdPcIQ(flagCode, jv1.s(14.0F), null, comp, 48, 4);
               mi7 countryStyle = mi7.c(typography.getSmallCaption(), 0L, si7.f(12), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
               wg7.b(countryName, null, fx0.m(manager.getPillText_0d7_KjU(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countryStyle, comp, 0, 0, 65530);
               dt7 unit = dt7.a;
            }

            comp.S();
            comp.S();
            comp.u();
            comp.S();
            comp.S();
         }

         // This closes the group opened before the details check, whether or not the row was
         // emitted, so the group structure is the same in both cases.
         comp.S();
         comp.A(902455909);
         if (showCopyLink) {
            // The pill is offset by 10 from above, fills the width, uses a fully rounded shape,
            // and is filled with button1 passed through fx0.m with 0.1.
            xh4 linkBackground = a.d(zu0.a(f.h(e.m(xh4.a_4, 0.0F, jv1.s(10.0F), 0.0F, 0.0F, 13, null), 0.0F, 1, null), ra6.c(dimensions.getRadiusFull_D9Ej5fM())), fx0.m(manager.getButton1_0d7_KjU(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null);
            // b.d receives onCopyLink as the click action, and the MD and SM spacing is applied
            // after it in the chain.
            xh4 linkModifier = e.j(b.d(linkBackground, false, null, null, onCopyLink, 7, null), dimensions.getSpacingMD_D9Ej5fM(), dimensions.getSpacingSM_D9Ej5fM());
            e9 center = alignment.e();
            comp.A(733328855);
            g74 boxPolicy = x50.j(center, false, comp, 6);
            comp.A(-1323940314);
            int boxHash = s21.a(comp, 0);
            i51 boxLocals = comp.p();
            sr2<l31> boxFactory = node.a();
            ks2<rt6<l31>, p31, Integer, dt7> boxContent = wq3.a(linkModifier);
            if (comp.i() == null) {
               s21.d();
            }

            comp.H();
            if (comp.e()) {
               comp.E(boxFactory);
            } else {
               comp.q();
            }

            p31 boxUpdater = du7.a(comp);
            du7.b(boxUpdater, boxPolicy, node.c());
            du7.b(boxUpdater, boxLocals, node.e());
            is2 boxSetHash = node.b();
            if (boxUpdater.e() || !tj3.a(boxUpdater.B(), boxHash)) {
               boxUpdater.r(boxHash);
               boxUpdater.w(boxHash, boxSetHash);
            }

            boxContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
            comp.A(2058660585);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            ip.f linkHorizontal = arrangement.n(dimensions.getSpacingSM_D9Ej5fM());
            e9.c linkVertical = alignment.i();
            comp.A(693286680);
            g74 linkPolicy = xa6.b(linkHorizontal, linkVertical, comp, 54);
            comp.A(-1323940314);
            int linkHash = s21.a(comp, 0);
            i51 linkLocals = comp.p();
            sr2<l31> linkFactory = node.a();
            ks2<rt6<l31>, p31, Integer, dt7> linkContent = wq3.a(xh4.a_4);
            if (comp.i() == null) {
               s21.d();
            }

            comp.H();
            if (comp.e()) {
               comp.E(linkFactory);
            } else {
               comp.q();
            }

            p31 linkUpdater = du7.a(comp);
            du7.b(linkUpdater, linkPolicy, node.c());
            du7.b(linkUpdater, linkLocals, node.e());
            is2 linkSetHash = node.b();
            if (linkUpdater.e() || !tj3.a(linkUpdater.B(), linkHash)) {
               linkUpdater.r(linkHash);
               linkUpdater.w(linkHash, linkSetHash);
            }

            linkContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
            comp.A(2058660585);
            LinkIcon(comp, 0);
            // The label comes from the kyb_parties_copy_link resource and is drawn bold at 12 in
            // button1, with nd7.h applied. It sits beside LinkIcon with spacing SM between them.
            String copyLinkLabel = m47.a(R.string.kyb_parties_copy_link, comp, 0);
            mi7 copyLinkStyle = mi7.c(typography.getSmallCaption(), 0L, si7.f(12), fontWeights.b(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null);
            wg7.b(copyLinkLabel, null, manager.getButton1_0d7_KjU(), 0L, null, null, null, 0L, null, nd7.h(nd7.b.a()), 0L, 0, false, 0, 0, null, copyLinkStyle, comp, 0, 0, 65018);
            comp.S();
            comp.u();
            comp.S();
            comp.S();
            comp.S();
            comp.u();
            comp.S();
            comp.S();
         }

         comp.S();
         comp.S();
         comp.u();
         comp.S();
         comp.S();
         if (a41.N()) {
            a41.U();
         }
      }

      // The restart lambda reuses party, onCopyLink, changed and defaults, but passes the resolved
      // modifier. Because the modifier default bit stays set, the re-run replaces it with xh4.a_4
      // again.
      hi6 scope = comp.j();
      if (scope != null) {
         final xh4 restartModifier = rowModifier;
         final class PendingPartyRowRestart extends yp3 implements is2 {
            PendingPartyRowRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object restartComposer, Object restartChanged) {
               PendingPartyRowKt.PendingPartyRow(party, onCopyLink, restartModifier, (p31) restartComposer, b16.a(changed | 1), defaults);
               return dt7.a;
            }
         }
         scope.a(new PendingPartyRowRestart());
      }

   }

   /**
    * status must be non-null, since it is lower-cased with no guard. subFlow may be null, and bit
    * 1 of defaults resets it to null. Slots are status in bits 0-2 and subFlow in bits 3-5.
    */
   public static final void StatusBadge(String status, String subFlow, p31 composer, int changed, int defaults) {
      p31 comp = composer.g(-1471265557);
      int dirty;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (comp.T(status) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      boolean subFlowDefault = (defaults & 2) != 0;
      String resolvedSubFlow = subFlow;
      if (subFlowDefault) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= comp.T(subFlow) ? 32 : 16;
      }

      // 91 keeps the two low bits of both slots plus bit 6, and 18 is 2 + 16. A defaulted subFlow
      // adds 48, which masks to 16, so it alone never forces a re-run.
      if ((dirty & 91) == 18 && comp.h()) {
         comp.K();
      } else {
         if (subFlowDefault) {
            resolvedSubFlow = null;
         }

         if (a41.N()) {
            a41.V(-1471265557, dirty, -1, "me.didit.sdk.features.kyb.components.StatusBadge (PendingPartyRow.kt:162)");
         }

         // label, text color, background color, border color
         Quad badge;
         // Lowercasing with Locale.ROOT lets "Approved" and "APPROVED" both match. Any status not
         // listed, including "pending", falls to the default branch.
         String statusKey = status.toLowerCase(Locale.ROOT);
         switch (statusKey) {
            case "verified":
            case "approved": {
               comp.A(1008388017);
               DiditColors colors = DiditColors.INSTANCE;
               // The verified branch takes its colors from DiditColors success: text through fx0.m
               // with 0.64, and background and border with 0.1 and 0.2. The other branches use the
               // full color for text.
               badge = new Quad<>(m47.a(R.string.kyb_parties_status_verified, comp, 0), fx0.i(fx0.m(colors.getSuccess_0d7_KjU(), 0.64F, 0.0F, 0.0F, 0.0F, 14, null)), fx0.i(fx0.m(colors.getSuccess_0d7_KjU(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null)), fx0.i(fx0.m(colors.getSuccess_0d7_KjU(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null)));
               comp.S();
               break;
            }
            case "in review":
            case "in_review": {
               comp.A(1008388679);
               ThemeManager manager = ThemeManager.INSTANCE;
               badge = new Quad<>(m47.a(R.string.kyb_parties_status_in_review, comp, 0), fx0.i(manager.getButton1_0d7_KjU()), fx0.i(fx0.m(manager.getButton1_0d7_KjU(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null)), fx0.i(fx0.m(manager.getButton1_0d7_KjU(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null)));
               comp.S();
               break;
            }
            case "declined": {
               comp.A(1008388354);
               DiditColors colors = DiditColors.INSTANCE;
               badge = new Quad<>(m47.a(R.string.kyb_parties_status_declined, comp, 0), fx0.i(colors.getError_0d7_KjU()), fx0.i(fx0.m(colors.getError_0d7_KjU(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null)), fx0.i(fx0.m(colors.getError_0d7_KjU(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null)));
               comp.S();
               break;
            }
            default: {
               comp.A(1008388994);
               // The sub-flow check is exact: only "KYB" selects the kyb_pending label, and "kyb"
               // or null selects the generic pending label. Both use the same button1 colors.
               if (tj3.a(resolvedSubFlow, "KYB")) {
                  comp.A(1008389034);
                  ThemeManager manager = ThemeManager.INSTANCE;
                  badge = new Quad<>(m47.a(R.string.kyb_parties_status_kyb_pending, comp, 0), fx0.i(manager.getButton1_0d7_KjU()), fx0.i(fx0.m(manager.getButton1_0d7_KjU(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null)), fx0.i(fx0.m(manager.getButton1_0d7_KjU(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null)));
                  comp.S();
               } else {
                  comp.A(1008389364);
                  ThemeManager manager = ThemeManager.INSTANCE;
                  badge = new Quad<>(m47.a(R.string.kyb_parties_status_pending, comp, 0), fx0.i(manager.getButton1_0d7_KjU()), fx0.i(fx0.m(manager.getButton1_0d7_KjU(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null)), fx0.i(fx0.m(manager.getButton1_0d7_KjU(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null)));
                  comp.S();
               }

               comp.S();
               break;
            }
         }

         // The Quad is unpacked as label, text, background and border. Colors boxed with fx0.i
         // when the Quad was built are read back with w().
         String label = (String) badge.component1();
         long textColor = ((fx0) badge.component2()).w();
         long backgroundColor = ((fx0) badge.component3()).w();
         long borderColor = ((fx0) badge.component4()).w();
         DiditDimensions dimensions = DiditDimensions.INSTANCE;
         // The same full-radius shape goes to zu0.a and to the 1-wide border from b50.f. The badge
         // is then padded with 10 and 4.
         xh4 badgeModifier = zu0.a(xh4.a_4, ra6.c(dimensions.getRadiusFull_D9Ej5fM()));
         badgeModifier = a.d(badgeModifier, backgroundColor, null, 2, null);
         badgeModifier = e.j(b50.f(badgeModifier, jv1.s(1.0F), borderColor, ra6.c(dimensions.getRadiusFull_D9Ej5fM())), jv1.s(10.0F), jv1.s(4.0F));
         comp.A(733328855);
         g74 boxPolicy = x50.j(e9.a_4.o(), false, comp, 0);
         comp.A(-1323940314);
         int boxHash = s21.a(comp, 0);
         i51 boxLocals = comp.p();
         l31.a node = l31.u;
         sr2<l31> boxFactory = node.a();
         ks2<rt6<l31>, p31, Integer, dt7> boxContent = wq3.a(badgeModifier);
         if (comp.i() == null) {
            s21.d();
         }

         comp.H();
         if (comp.e()) {
            comp.E(boxFactory);
         } else {
            comp.q();
         }

         p31 boxUpdater = du7.a(comp);
         du7.b(boxUpdater, boxPolicy, node.c());
         du7.b(boxUpdater, boxLocals, node.e());
         is2 boxSetHash = node.b();
         if (boxUpdater.e() || !tj3.a(boxUpdater.B(), boxHash)) {
            boxUpdater.r(boxHash);
            boxUpdater.w(boxHash, boxSetHash);
         }

         boxContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
         comp.A(2058660585);
         androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
         // The label is bold at size 10, and si7.f(10) is also passed in a later slot of the style
         // copy.
         wg7.b(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, mi7.c(DiditTypography.INSTANCE.getSmallCaption(), 0L, si7.f(10), cp2.b.b(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, si7.f(10), null, null, null, 0, 0, null, 16646137, null), comp, 0, 0, 65530);
         comp.S();
         comp.u();
         comp.S();
         comp.S();
         if (a41.N()) {
            a41.U();
         }
      }

      // The restart lambda passes resolvedSubFlow, which is null when the default bit was set,
      // along with the original status, changed and defaults.
      hi6 scope = comp.j();
      if (scope != null) {
         final String restartSubFlow = resolvedSubFlow;
         final class StatusBadgeRestart extends yp3 implements is2 {
            StatusBadgeRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object restartComposer, Object restartChanged) {
               PendingPartyRowKt.StatusBadge(status, restartSubFlow, (p31) restartComposer, b16.a(changed | 1), defaults);
               return dt7.a;
            }
         }
         scope.a(new StatusBadgeRestart());
      }

   }

   /**
    * A value with no fractional part is printed through an int cast, so 25.0 becomes "25". Any
    * other value uses Double's own text with no rounding, so 12.5 stays "12.5" and 33.333 stays
    * "33.333".
    */
   private static final String formatOwnership(double ownership) {
      return ownership % 1.0 == 0.0 ? String.valueOf((int) ownership) : String.valueOf(ownership);
   }

   // Draws a chain-link icon: a diagonal bar between two arcs.
   private static final class LinkIconDrawing extends yp3 implements ur2 {
      /**
       * A single shared instance is enough because invoke reads only its argument and the theme
       * singleton.
       */
      static final LinkIconDrawing INSTANCE = new LinkIconDrawing();

      LinkIconDrawing() {
         super(1);
      }

      /**
       * Every length is a dp value passed through scope.K1 before use, inside the 14 by 14 area
       * LinkIcon gives. The stroke is 1.5 wide with the cap from i57.a.b(). The bar runs from
       * (5.7, 8.3) to (8.3, 5.7), a 45-degree segment centered on (7, 7).
       */
      public final void invoke(pw1 scope) {
         i57.a strokeCap = i57.a;
         h57 stroke = new h57(scope.K1(jv1.s(1.5F)), 0.0F, strokeCap.b(), 0, null, 26, null);
         ThemeManager manager = ThemeManager.INSTANCE;
         pw1.S1(scope, manager.getButton1_0d7_KjU(), yu4.a(scope.K1(jv1.s(5.7F)), scope.K1(jv1.s(8.3F))),
               yu4.a(scope.K1(jv1.s(8.3F)), scope.K1(jv1.s(5.7F))), stroke.f(), strokeCap.b(), null, 0.0F, null, 0, 480, null);
         // The two arcs use 5.8 by 5.8 boxes at (1.8, 6.8) and (6.4, 1.4). They start at 215 and
         // 35, which are 180 apart, and each sweeps 210, so they wrap opposite ends of the bar.
         pw1.t0(scope, manager.getButton1_0d7_KjU(), 215.0F, 210.0F, false, yu4.a(scope.K1(jv1.s(1.8F)), scope.K1(jv1.s(6.8F))),
               ht6.a(scope.K1(jv1.s(5.8F)), scope.K1(jv1.s(5.8F))), 0.0F, stroke, null, 0, 832, null);
         pw1.t0(scope, manager.getButton1_0d7_KjU(), 35.0F, 210.0F, false, yu4.a(scope.K1(jv1.s(6.4F)), scope.K1(jv1.s(1.4F))),
               ht6.a(scope.K1(jv1.s(5.8F)), scope.K1(jv1.s(5.8F))), 0.0F, stroke, null, 0, 832, null);
      }

      /**
       * The untyped entry casts its argument to pw1, so any other type throws ClassCastException,
       * and then returns dt7.a.
       */
      @Override
      public Object invoke(Object scope) {
         invoke((pw1) scope);
         return dt7.a;
      }
   }
}
