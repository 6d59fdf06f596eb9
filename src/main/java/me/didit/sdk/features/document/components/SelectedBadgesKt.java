/*
 * Shows three summary badges in Compose UI: one for a selected country, one for an identity
 * document type and one for a proof-of-address document type. Each public function resolves a
 * label string and a title string, then wraps an icon lambda (a remote flag or a tinted resource
 * icon) and hands all of it to the private SelectedInfoBadge. SelectedInfoBadge draws the label in
 * uppercase above a row that holds the icon and the title. All four functions follow the same
 * steps: they fold their arguments into a dirty bitmask, skip the body when every slot reads
 * unchanged and h() allows it, and then register a restart block that calls the same function
 * again with the original changed and defaults values.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.Locale;

import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.models.session.POADocumentType;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a15;
import unnamed.a41;
import unnamed.b16;
import unnamed.bb6;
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
import unnamed.m47;
import unnamed.mi7;
import unnamed.p31;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.y05;
import unnamed.yp3;
import unnamed.za6;
import unnamed.zu0;

/**
 * Holds only static functions. The three public badges all render through SelectedInfoBadge, so
 * the label style, spacing and colours are set in one place.
 */
public final class SelectedBadgesKt {

    /**
     * Label comes from document_country_label, the title is country.getName(), and the icon is the
     * flag for country.getCode(). Defaults value 2 means modifier was omitted.
     */
    public static final void SelectedCountryBadge(final Country country, xh4 modifier, p31 composer, final int changed, final int defaults) {
        int dirty;
        // Throws NullPointerException for a null country before any composer call is made.
        country.getClass();
        p31 restartComposer = composer.g(306919558);
        // Collect which parameters changed since the last composition
        if ((defaults & 1) != 0) {
            // The country slot is bits 1–3 (mask 14). It is set to 6 when defaulted, otherwise to
            // 4 when restartComposer.T reports a difference and to 2 when it does not. If the
            // caller already filled these bits, they are kept as given.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.T(country) ? 4 : 2);
        } else dirty = changed;
        final int modifierDefault = defaults & 2;
        // The modifier slot is bits 4–6 (mask 112) and uses the same codes shifted by 3: 48 for
        // default, 32 for different, 16 for same.
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.T(modifier) ? 32 : 16;
        }
        // Mask 91 covers both slots plus bit 0. The result equals 18 only when country reads 2 and
        // modifier reads 16; for example, changed 0 with T false for both gives 2 | 16 = 18. In
        // that case, if h() is true, K() replaces the whole body.
        if ((dirty & 91) == 18 && restartComposer.h()) restartComposer.K();
        else {
            // The default is applied only in the non-skipped branch, so a skipped pass never
            // rewrites modifier.
            if (modifierDefault != 0) modifier = xh4.a_4;
            final xh4 badgeModifier = modifier;
            if (a41.N()) a41.V(306919558, dirty, -1, "me.didit.sdk.features.document.components.SelectedCountryBadge (SelectedBadges.kt:92)");
            // Icon lambda for this badge. Its a41.V key -735145773 is the same key passed to i21.b
            // below, which ties the tracing to the stored lambda.
            final class CountryFlagContent extends yp3 implements is2 {
                final Country country;

                public CountryFlagContent(Country country1) {
                    super(2);
                    this.country = country1;
                }

                public final void invoke(p31 iconComposer, int iconChanged) {
                    // Mask 11 keeps bit 0 and bits 1 and 3. A value of 2 with bit 0 clear lets the
                    // icon skip its own drawing when h() is true.
                    if ((iconChanged & 11) == 2 && iconComposer.h()) iconComposer.K();
                    else {
                        if (a41.N()) a41.V(-735145773, iconChanged, -1, "me.didit.sdk.features.document.components.SelectedCountryBadge.<anonymous> (SelectedBadges.kt:97)");
                        // The flag is chosen by country code alone. Changing the country's name
                        // leaves the icon as it is.
                        RemoteFlagViewKt.RemoteFlagView_uFdPcIQ(country.getCode(), 0f, f.r(xh4.a_4, jv1.s(24)), iconComposer, 384, 2);
                        if (a41.N()) a41.U();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }
            }
            // The constant 0x180 (384) fills SelectedInfoBadge's icon slot (mask 896). Shifting
            // dirty left by 6 moves the modifier slot from bits 4–6 to bits 10–12 (0x1c00): 32
            // arrives as 2048, 16 as 1024 and 48 as 3072.
            SelectedInfoBadge(m47.a(me.didit.sdk.R.string.document_country_label, restartComposer, 0), country.getName(), (is2) i21.b(restartComposer, -735145773, true, new CountryFlagContent(country)), badgeModifier, restartComposer, 0x180 | ((dirty << 6) & 0x1c00), 0);
            if (a41.N()) a41.U();
        }
        // j() is read after the body whether or not the body was skipped. A null result means no
        // restart block is registered.
        hi6 scope = restartComposer.j();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            final class CountryBadgeRestartBlock extends yp3 implements is2 {
                final Country country;
                final xh4 modifier;
                final int changed;
                final int defaults;

                public CountryBadgeRestartBlock(Country country1, xh4 modifier1, int changed1, int defaults1) {
                    super(2);
                    this.country = country1;
                    this.modifier = modifier1;
                    this.changed = changed1;
                    this.defaults = defaults1;
                }

                public final void invoke(p31 scopeComposer, int scopeChanged) {
                    // Replays the original changed and defaults rather than dirty, so the slots
                    // are worked out again on every restart. Bit 0 is set before the value passes
                    // through b16.a.
                    SelectedBadgesKt.SelectedCountryBadge(country, modifier, scopeComposer, b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }
            }
            // Passes modifier after any default substitution, together with the unchanged
            // defaults, so a defaulted modifier becomes xh4.a_4 again on restart.
            scope.a(new CountryBadgeRestartBlock(country, modifier, changed, defaults));
        }
    }

    /**
     * Has three slots: documentType in bits 1–3, countryCode in bits 4–6 and modifier in bits 7–9.
     * Defaults value 2 omits countryCode and value 4 omits modifier. countryCode is only captured
     * for the restart; the badge content never reads it.
     */
    public static final void SelectedDocumentBadge(final DocumentType documentType, String countryCode, xh4 modifier, p31 composer, final int changed, final int defaults) {
        int dirty;
        documentType.getClass();
        final p31 restartComposer = composer.g(-2041500149);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.T(documentType) ? 4 : 2);
        } else dirty = changed;
        // The modifier slot here is bits 7–9 (mask 896) with codes 384, 256 and 128, because
        // countryCode sits between it and documentType.
        final int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.T(modifier) ? 256 : 128;
        }
        // Mask 651 (512 + 128 + 8 + 2 + 1) covers bit 0 plus the documentType and modifier slots,
        // but not the countryCode slot. The value 130 = 2 + 128 therefore means both of those
        // parameters read unchanged.
        if ((dirty & 651) == 130 && restartComposer.h()) restartComposer.K();
        else {
            // An omitted countryCode becomes null.
            if ((defaults & 2) != 0) countryCode = null;
            if (modifierDefault != 0) modifier = xh4.a_4;
            if (a41.N()) a41.V(-2041500149, dirty, -1, "me.didit.sdk.features.document.components.SelectedDocumentBadge (SelectedBadges.kt:119)");
            final class DocumentIconContent extends yp3 implements is2 {
                final DocumentType documentType;

                public DocumentIconContent(DocumentType documentType1) {
                    super(2);
                    this.documentType = documentType1;
                }

                public final void invoke(p31 iconComposer, int iconChanged) {
                    if ((iconChanged & 11) == 2 && iconComposer.h()) iconComposer.K();
                    else {
                        if (a41.N()) a41.V(1515354846, iconChanged, -1, "me.didit.sdk.features.document.components.SelectedDocumentBadge.<anonymous> (SelectedBadges.kt:124)");
                        // The icon is loaded from documentType.getIconResId() and tinted with
                        // PillText, the same colour SelectedInfoBadge uses for the title, so the
                        // icon and text match.
                        y05 icon = a15.c(documentType.getIconResId(), iconComposer, 0);
                        ThemeManager themeManager = ThemeManager.INSTANCE;
                        f83.b(icon, (String) null, f.r(xh4.a_4, jv1.s(24)), themeManager.getPillText_0d7_KjU(), iconComposer, 440, 0);
                        if (a41.N()) a41.U();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }
            }
            // The title is the string for documentType.getStringResId(). A shift of 3 (not 6)
            // moves this function's modifier bits 7–9 into bits 10–12; for example, 256 becomes
            // 2048.
            SelectedInfoBadge(m47.a(me.didit.sdk.R.string.document_type_label, restartComposer, 0), m47.a(documentType.getStringResId(), restartComposer, 0), (is2) i21.b(restartComposer, 1515354846, true, new DocumentIconContent(documentType)), modifier, restartComposer, 0x180 | ((dirty << 3) & 0x1c00), 0);
            if (a41.N()) a41.U();
        }
        hi6 scope = restartComposer.j();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            final class DocumentBadgeRestartBlock extends yp3 implements is2 {
                final DocumentType documentType;
                final String countryCode;
                final xh4 modifier;
                final int changed;
                final int defaults;

                public DocumentBadgeRestartBlock(DocumentType documentType1, String countryCode1, xh4 modifier1, int changed1, int defaults1) {
                    super(2);
                    this.documentType = documentType1;
                    this.countryCode = countryCode1;
                    this.modifier = modifier1;
                    this.changed = changed1;
                    this.defaults = defaults1;
                }

                public final void invoke(p31 scopeComposer, int scopeChanged) {
                    // Replays the captured countryCode and defaults, so an omitted countryCode
                    // resolves to null again.
                    SelectedBadgesKt.SelectedDocumentBadge(documentType, countryCode, modifier, scopeComposer, b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }
            }
            scope.a(new DocumentBadgeRestartBlock(documentType, countryCode, modifier, changed, defaults));
        }
    }

    /**
     * Has four slots: label in bits 1–3, title in 4–6, icon in 7–9 and modifier in 10–12. Defaults
     * values 1, 2, 4 and 8 mark each one as omitted. The icon is compared with D instead of T.
     */
    private static final void SelectedInfoBadge(final String label, final String title, final is2<? super p31, ? super Integer, dt7> icon, xh4 modifier, p31 composer, final int changed, final int defaults) {
        int dirty;
        final Integer zero = 0;
        p31 restartComposer = composer.g(1675397294);
        if ((defaults & 1) != 0) dirty = changed | 6;
        else if ((changed & 14) == 0) dirty = changed | (restartComposer.T(label) ? 4 : 2);
        else dirty = changed;
        if ((defaults & 2) != 0) dirty |= 48;
        else if ((changed & 112) == 0) dirty |= restartComposer.T(title) ? 32 : 16;
        if ((defaults & 4) != 0) dirty |= 384;
        else if ((changed & 896) == 0) dirty |= restartComposer.D(icon) ? 256 : 128;
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) dirty |= 3072;
        else if ((changed & 7168) == 0) dirty |= restartComposer.T(modifier) ? 2048 : 1024;
        // Mask 5851 covers bit 0 and the two lower bits of each slot. The value 1170 = 2 + 16 +
        // 128 + 1024 means all four slots read unchanged, which allows the skip.
        if ((dirty & 5851) == 1170 && restartComposer.h()) restartComposer.K();
        else {
            if (modifierDefault != 0) modifier = xh4.a_4;
            if (a41.N()) a41.V(1675397294, dirty, -1, "me.didit.sdk.features.document.components.SelectedInfoBadge (SelectedBadges.kt:43)");
            // Outer column: label above the badge row
            xh4 columnModifier = f.d(modifier, 0f, 1, null);
            e9.a alignment = e9.a_4;
            e9.b horizontalAlignment = alignment.k();
            // Each A call here, together with H below, is matched by a closing S or u at the end
            // of the body. The row's groups close before the column's, in reverse order of
            // opening.
            restartComposer.A(-483455358);
            ip arrangement = ip.a;
            g74 columnPolicy = gz0.a(arrangement.g(), horizontalAlignment, restartComposer, 48);
            restartComposer.A(-1323940314);
            // The column hash is read before the node starts. It is written into the node further
            // down.
            int columnHash = s21.a(restartComposer, 0);
            i51 columnLocals = restartComposer.p();
            l31.a node = l31.u;
            sr2 columnFactory = node.a();
            ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(columnModifier);
            if (restartComposer.i() == null) s21.d();
            restartComposer.H();
            // When e() is true the node is created through columnFactory; otherwise q() is called.
            // In both cases the updater then writes the policy and locals.
            if (restartComposer.e()) restartComposer.E(columnFactory);
            else restartComposer.q();
            p31 columnUpdater = du7.a(restartComposer);
            du7.b(columnUpdater, columnPolicy, node.c());
            du7.b(columnUpdater, columnLocals, node.e());
            is2 columnHashSetter = node.b();
            // The hash is written only on creation or when the stored B() value differs according
            // to tj3.a. A stored value equal to columnHash leaves both r and w uncalled.
            if (columnUpdater.e() || !tj3.a(columnUpdater.B(), Integer.valueOf(columnHash))) {
                columnUpdater.r(Integer.valueOf(columnHash));
                columnUpdater.w(Integer.valueOf(columnHash), columnHashSetter);
            }
            // The column's content callback runs before any child is emitted. Label, spacer and
            // row are then added in that order.
            columnContent.invoke(rt6.a(rt6.b(restartComposer)), restartComposer, zero);
            restartComposer.A(2058660585);
            jz0 columnScope = jz0.a;
            // Locale.ROOT keeps the uppercase form from depending on the device's locale rules,
            // such as Turkish dotted and dotless i.
            String upperCase = label.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            // The label text uses the Surface1 colour and the SmallCaption style.
            wg7.b(upperCase, null, ThemeManager.INSTANCE.getSurface1_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getSmallCaption(), restartComposer, 0, 0, 65530);
            xh4.a emptyModifier = xh4.a_4;
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            // by6.a with SpacingXS is placed between the label text and the row.
            by6.a(f.i(emptyModifier, diditDimensions.getSpacingXS_D9Ej5fM()), restartComposer, 6);
            // The chain is built from the innermost call outward. It starts from emptyModifier,
            // goes through iz0.b with columnScope and 1f, is combined with RadiusButton via ra6.c
            // and zu0.a, takes the Surface2 colour via a.d, and ends with SpacingLG and SpacingMD
            // via e.j. Because iz0.b takes columnScope, the chain is built inside the column.
            xh4 rowModifier = e.j(a.d(zu0.a(iz0.b(columnScope, f.h(emptyModifier, 0f, 1, null), 1f, false, 2, null), ra6.c(ThemeManager.INSTANCE.getRadiusButton_D9Ej5fM())), ThemeManager.INSTANCE.getSurface2_0d7_KjU(), null, 2, null), diditDimensions.getSpacingLG_D9Ej5fM(), diditDimensions.getSpacingMD_D9Ej5fM());
            // Inner row: icon followed by the title
            e9.c verticalAlignment = alignment.i();
            ip.e horizontalArrangement = arrangement.f();
            restartComposer.A(693286680);
            // The row policy takes the arrangement and alignment from the lines above. The row
            // node then repeats the column's create-or-reuse and hash steps with its own values.
            g74 rowPolicy = xa6.b(horizontalArrangement, verticalAlignment, restartComposer, 54);
            restartComposer.A(-1323940314);
            int rowHash = s21.a(restartComposer, 0);
            i51 rowLocals = restartComposer.p();
            sr2 rowFactory = node.a();
            ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(rowModifier);
            if (restartComposer.i() == null) s21.d();
            restartComposer.H();
            if (restartComposer.e()) restartComposer.E(rowFactory);
            else restartComposer.q();
            p31 rowUpdater = du7.a(restartComposer);
            du7.b(rowUpdater, rowPolicy, node.c());
            du7.b(rowUpdater, rowLocals, node.e());
            is2 rowHashSetter = node.b();
            if (rowUpdater.e() || !tj3.a(rowUpdater.B(), Integer.valueOf(rowHash))) {
                rowUpdater.r(Integer.valueOf(rowHash));
                rowUpdater.w(Integer.valueOf(rowHash), rowHashSetter);
            }
            // Row content starts here. The children are emitted in this order: icon, spacer,
            // title.
            rowContent.invoke(rt6.a(rt6.b(restartComposer)), restartComposer, zero);
            restartComposer.A(2058660585);
            bb6 rowScope = bb6.a;
            // (dirty >> 6) & 14 moves the icon slot from bits 7–9 down to bits 1–3, which is where
            // the icon lambdas read it. With the 384 every caller passes, 384 >> 6 = 6.
            icon.invoke(restartComposer, Integer.valueOf((dirty >> 6) & 14));
            // A SpacingMD gap separates the icon from the title.
            by6.a(f.r(emptyModifier, diditDimensions.getSpacingMD_D9Ej5fM()), restartComposer, 6);
            mi7 bodyMedium = DiditTypography.INSTANCE.getBodyMedium();
            long pillText_0d7_KjU = ThemeManager.INSTANCE.getPillText_0d7_KjU();
            // (dirty >> 3) & 14 moves the title slot from bits 4–6 to bits 1–3; for example, 32
            // becomes 4. The title takes za6.b with rowScope and 1f.
            wg7.b(title, za6.b(rowScope, emptyModifier, 1f, false, 2, null), pillText_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, restartComposer, (dirty >> 3) & 14, 0, 65528);
            // Closes the row's groups and node first, then the column's. Dropping or reordering
            // any of these would leave the opening A and H calls above unbalanced.
            restartComposer.S();
            restartComposer.u();
            restartComposer.S();
            restartComposer.S();
            restartComposer.S();
            restartComposer.u();
            restartComposer.S();
            restartComposer.S();
            if (a41.N()) a41.U();
        }
        // The restart block is registered whether or not the body was skipped, provided j()
        // returns a scope.
        hi6 scope = restartComposer.j();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            final class InfoBadgeRestartBlock extends yp3 implements is2 {
                final String label;
                final String title;
                final is2<? super p31, ? super Integer, dt7> icon;
                final xh4 modifier;
                final int changed;
                final int defaults;

                public InfoBadgeRestartBlock(String label1, String title1, is2<? super p31, ? super Integer, dt7> icon1, xh4 modifier1, int changed1, int defaults1) {
                    super(2);
                    this.label = label1;
                    this.title = title1;
                    this.icon = icon1;
                    this.modifier = modifier1;
                    this.changed = changed1;
                    this.defaults = defaults1;
                }

                public final void invoke(p31 scopeComposer, int scopeChanged) {
                    // Replays the original arguments, including the same icon lambda instance,
                    // with bit 0 set on changed before b16.a.
                    SelectedBadgesKt.SelectedInfoBadge(label, title, icon, modifier, scopeComposer, b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }
            }
            scope.a(new InfoBadgeRestartBlock(label, title, icon, modifier, changed, defaults));
        }
    }

    /**
     * Has the same slot layout as SelectedCountryBadge: poaDocumentType in mask 14, modifier in
     * mask 112, with defaults value 2 for an omitted modifier.
     */
    public static final void SelectedPoaDocumentBadge(final POADocumentType poaDocumentType, xh4 modifier, p31 composer, final int changed, final int defaults) {
        int dirty;
        // Throws NullPointerException for a null poaDocumentType before the composer is touched.
        poaDocumentType.getClass();
        p31 restartComposer = composer.g(-646900340);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.T(poaDocumentType) ? 4 : 2);
        } else dirty = changed;
        final int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.T(modifier) ? 32 : 16;
        }
        // As in the country badge, 18 = 2 + 16 means both slots are unchanged and bit 0 is clear.
        if ((dirty & 91) == 18 && restartComposer.h()) restartComposer.K();
        else {
            if (modifierDefault != 0) modifier = xh4.a_4;
            final xh4 badgeModifier = modifier;
            if (a41.N()) a41.V(-646900340, dirty, -1, "me.didit.sdk.features.document.components.SelectedPoaDocumentBadge (SelectedBadges.kt:144)");
            final class PoaDocumentIconContent extends yp3 implements is2 {
                final POADocumentType documentType;

                public PoaDocumentIconContent(POADocumentType poaDocumentType1) {
                    super(2);
                    this.documentType = poaDocumentType1;
                }

                public final void invoke(p31 iconComposer, int iconChanged) {
                    if ((iconChanged & 11) == 2 && iconComposer.h()) iconComposer.K();
                    else {
                        if (a41.N()) a41.V(-1501994407, iconChanged, -1, "me.didit.sdk.features.document.components.SelectedPoaDocumentBadge.<anonymous> (SelectedBadges.kt:149)");
                        // Same icon treatment as the identity document badge: the resource comes
                        // from getIconResId() and is tinted with PillText.
                        y05 icon = a15.c(documentType.getIconResId(), iconComposer, 0);
                        ThemeManager themeManager = ThemeManager.INSTANCE;
                        f83.b(icon, (String) null, f.r(xh4.a_4, jv1.s(24)), themeManager.getPillText_0d7_KjU(), iconComposer, 440, 0);
                        if (a41.N()) a41.U();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }
            }
            // Reuses document_type_label as the label and takes the title from
            // getDisplayNameResId(). The shift of 6 maps the modifier slot from bits 4–6 to bits
            // 10–12, as in the country badge.
            SelectedInfoBadge(m47.a(me.didit.sdk.R.string.document_type_label, restartComposer, 0), m47.a(poaDocumentType.getDisplayNameResId(), restartComposer, 0), (is2) i21.b(restartComposer, -1501994407, true, new PoaDocumentIconContent(poaDocumentType)), badgeModifier, restartComposer, 0x180 | ((dirty << 6) & 0x1c00), 0);
            if (a41.N()) a41.U();
        }
        hi6 scope = restartComposer.j();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            final class PoaDocumentBadgeRestartBlock extends yp3 implements is2 {
                final POADocumentType documentType;
                final xh4 modifier;
                final int changed;
                final int defaults;

                public PoaDocumentBadgeRestartBlock(POADocumentType documentType1, xh4 modifier1, int changed1, int defaults1) {
                    super(2);
                    this.documentType = documentType1;
                    this.modifier = modifier1;
                    this.changed = changed1;
                    this.defaults = defaults1;
                }

                public final void invoke(p31 scopeComposer, int scopeChanged) {
                    SelectedBadgesKt.SelectedPoaDocumentBadge(documentType, modifier, scopeComposer, b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((p31) o, ((Number) o1).intValue());
                    return dt7.a;
                }
            }
            // Passes poaDocumentType, the possibly defaulted modifier, and the original changed
            // and defaults values.
            scope.a(new PoaDocumentBadgeRestartBlock(poaDocumentType, modifier, changed, defaults));
        }
    }
}
