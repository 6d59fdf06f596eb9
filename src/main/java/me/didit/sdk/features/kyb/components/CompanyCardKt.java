/*
 * Renders one company search result as a card: the company name, an optional line with country and
 * registration number, optional status and type badges, and a radio indicator driven by
 * isSelected. CompanyCard cleans the registration number, status and type, resolves a Country from
 * a two- or three-letter code, and then builds nested row, column and flow layouts inside the
 * card's content lambda. StatusBadge and TypeBadge each choose a background, border and text color
 * triple and draw through BadgePill_EtIuwbw. Every composable here packs per-argument bits into a
 * dirty mask to decide whether it can skip its body. Each one also registers a restart lambda that
 * calls itself again with the same arguments.
 */
package me.didit.sdk.features.kyb.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.Locale;
import java.util.Set;

import me.didit.sdk.models.Country;
import me.didit.sdk.models.kyb.KybCompanySearchResult;
import me.didit.sdk.ui.components.ThemedRadioIndicatorKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.aq0;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.cp2;
import unnamed.d57;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gk2;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.hx0;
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
import unnamed.nh7;
import unnamed.nk2;
import unnamed.op7;
import unnamed.p31;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.si7;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.vo6;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.xp0;
import unnamed.za6;

public final class CompanyCardKt {
    // Statuses shown with a green or red badge; anything else gets the neutral theme colors.
    private static final Set<String> ACTIVE_STATUSES = vo6.d(new String[]{"active", "live", "registered", "open"});
    /**
     * StatusBadge lowercases and normalizes a status before looking it up, so "Struck-Off" matches
     * here but "struck off" with a space does not.
     */
    private static final Set<String> INACTIVE_STATUSES = vo6.d(new String[]{"inactive", "dissolved", "liquidation", "closed", "dormant", "struck-off"});

    /**
     * The changed argument holds three bits per parameter, starting at bit 1 and following
     * parameter order. The defaults argument holds one bit per parameter: bit 8 makes
     * searchCountryCode null and bit 16 makes modifier xh4.a_4.
     */
    public static final void CompanyCard(final KybCompanySearchResult company, final boolean isSelected, final sr2<dt7> onClick, String searchCountryCode, xh4 modifier, p31 composer, final int changed, final int defaults) {
        p31 restartComposer = composer.g(645865255);
        int dirty;
        // Each parameter ends up with one value in its three-bit slot. If its defaults bit is set,
        // the slot gets 6 (6, 48, 384, 3072 and 24576 are 6 shifted by 0, 3, 6, 9 and 12).
        // Otherwise, if the caller left the slot at zero, it gets 4 or 2 depending on
        // restartComposer.T, a or D for that argument. A non-zero slot from the caller is kept as
        // it is.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.T(company) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.a(isSelected) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.D(onClick) ? 256 : 128;
        }
        int countryCodeDefault = defaults & 8;
        String countryCode = searchCountryCode;
        if (countryCodeDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.T(searchCountryCode) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 16;
        xh4 currentModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartComposer.T(modifier) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, the value 2 in all five slots, and 46811 keeps bit 0 plus
        // the 2 and 8 bits of each slot. A slot at 6 masks to 2, so defaulted parameters still
        // allow a skip. A slot at 4 masks to 0: for example, company at 4 gives 9360, so the body
        // runs.
        if ((46811 & dirty) == 9362 && restartComposer.h()) {
            // On this path countryCode and currentModifier keep their incoming values, and the
            // restart lambda below captures them as they are.
            restartComposer.K();
        } else {
            // Defaults are applied only when the body runs. For example, defaults = 8 sends null
            // into the country lookup, so no country is resolved.
            if (countryCodeDefault != 0) {
                countryCode = null;
            }
            if (modifierDefault != 0) {
                currentModifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(645865255, dirty, -1, "me.didit.sdk.features.kyb.components.CompanyCard (CompanyCard.kt:43)");
            }
            // Trimmed values; blank ones are treated as missing.
            String rawRegistrationNumber = company.getRegistrationNumber();
            // After this cleanup each of the three values is either null or non-blank. That is why
            // the later null checks alone decide whether the details flow, the status badge and
            // the type badge are emitted.
            String trimmedRegistrationNumber = rawRegistrationNumber != null ? d57.Z0(rawRegistrationNumber).toString() : null;
            final String registrationNumber = trimmedRegistrationNumber != null && !d57.f0(trimmedRegistrationNumber) ? trimmedRegistrationNumber : null;
            String rawStatus = company.getStatus();
            String trimmedStatus = rawStatus != null ? d57.Z0(rawStatus).toString() : null;
            final String status = trimmedStatus != null && !d57.f0(trimmedStatus) ? trimmedStatus : null;
            String rawType = company.getType();
            String trimmedType = rawType != null ? d57.Z0(rawType).toString() : null;
            final String type = trimmedType != null && !d57.f0(trimmedType) ? trimmedType : null;
            // The choice is made by length alone: "DE" goes to fromAlpha2, "DEU" goes to from, and
            // an empty code or a four-letter code becomes null without any lookup. The country is
            // only drawn inside the registration block, so without a registration number it is
            // never shown.
            final Country country;
            if (countryCode == null) {
                country = null;
            } else if (countryCode.length() == 2) {
                country = Country.Companion.fromAlpha2(countryCode);
            } else if (countryCode.length() == 3) {
                country = Country.Companion.from(countryCode);
            } else {
                country = null;
            }
            xh4 fillModifier = f.h(currentModifier, 0.0F, 1, null);
            restartComposer.A(822370354);
            // 256 is the value 4 shifted into onClick's slot. A slot set to 384 by its defaults
            // bit, or to 128, leaves this false.
            boolean onClickChanged = (dirty & 896) == 256;
            Object clickHandler = restartComposer.B();
            // The wrapper is rebuilt when onClick's slot reads 256 or the cached value equals
            // p31.a_4.a(). Otherwise the wrapper cached by restartComposer is reused, so b.d
            // receives the same instance on each pass.
            if (onClickChanged || clickHandler == p31.a_4.a()) {
                // The wrapper captures the onClick of the call that created it, which is why a
                // changed onClick has to force a new wrapper.
                clickHandler = new sr2<dt7>() {
                    @Override
                    public dt7 invoke() {
                        onClick.invoke();
                        return dt7.a;
                    }
                };
                restartComposer.r(clickHandler);
            }
            restartComposer.S();
            xh4 clickableModifier = b.d(fillModifier, false, null, null, (sr2) clickHandler, 7, null);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // The card shape uses the theme's button radius, and its colors start from surface2.
            // The masks 14 and 62 follow the same bit-per-argument pattern as this method's
            // defaults parameter. They mark the second to fourth arguments and the second to sixth
            // arguments as defaulted, so the zero values passed there are not used as given.
            qa6 cardShape = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
            xp0 cardDefaults = xp0.a;
            long surface2 = themeManager.getSurface2_0d7_KjU();
            int cardDefaultsChanged = xp0.b;
            aq0.a(clickableModifier, cardShape, cardDefaults.b(surface2, 0L, 0L, 0L, restartComposer, cardDefaultsChanged << 12, 14),
                    cardDefaults.c(jv1.s(0.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, restartComposer, cardDefaultsChanged << 18 | 6, 62), null,
                    (ks2) i21.b(restartComposer, 779298293, true, new ks2<iz0, p31, Integer, dt7>() {
                        @Override
                        public dt7 invoke(iz0 cardScope, p31 cardComposer, Integer cardChanged) {
                            invoke(cardScope, cardComposer, cardChanged.intValue());
                            return dt7.a;
                        }

                        public final void invoke(iz0 cardScope, p31 cardComposer, int cardChanged) {
                            // 81 is 1+16+64. The content skips only when bit 0 is clear, the
                            // second slot reads 16 with its 64 bit clear, and cardComposer.h() is
                            // true.
                            if ((cardChanged & 81) == 16 && cardComposer.h()) {
                                cardComposer.K();
                                return;
                            }
                            if (a41.N()) {
                                a41.V(779298293, cardChanged, -1, "me.didit.sdk.features.kyb.components.CompanyCard.<anonymous> (CompanyCard.kt:71)");
                            }
                            xh4.a modifierCompanion = xh4.a_4;
                            DiditDimensions dimensions = DiditDimensions.INSTANCE;
                            // The row modifier starts from full width on modifierCompanion rather
                            // than the caller's modifier, which was already applied to the card.
                            // Spacing MD and LG are the only non-zero values handed to e.m, and
                            // mask 10 marks its two 0.0F arguments as defaulted.
                            xh4 rowModifier = e.k(e.m(f.h(modifierCompanion, 0.0F, 1, null), dimensions.getSpacingMD_D9Ej5fM(), 0.0F, dimensions.getSpacingLG_D9Ej5fM(), 0.0F, 10, null), 0.0F, dimensions.getSpacingMD_D9Ej5fM(), 1, null);
                            e9.a alignment = e9.a_4;
                            e9.c centerVertically = alignment.i();
                            ip arrangement = ip.a;
                            ip.f rowArrangement = arrangement.n(dimensions.getSpacingMD_D9Ej5fM());
                            cardComposer.A(693286680);
                            // The row uses spacing MD between its children and the vertical
                            // alignment from alignment.i(). Its children are the weighted column
                            // and then the radio indicator.
                            g74 rowMeasurePolicy = xa6.b(rowArrangement, centerVertically, cardComposer, 54);
                            cardComposer.A(-1323940314);
                            // This node block is repeated for the column, details flow, country
                            // row and badges flow. It takes a hash from s21.a and locals from p(),
                            // then creates a node through E when e() is true and calls q()
                            // otherwise. du7.b sets the measure policy and locals. The hash is
                            // written through r and w only when e() is true or tj3.a finds that
                            // the stored B() value differs, so an unchanged hash is not rewritten.
                            int rowHash = s21.a(cardComposer, 0);
                            i51 rowLocals = cardComposer.p();
                            l31.a nodeFactory = l31.u;
                            sr2<l31> rowConstructor = nodeFactory.a();
                            ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(rowModifier);
                            if (cardComposer.i() == null) {
                                s21.d();
                            }
                            cardComposer.H();
                            if (cardComposer.e()) {
                                cardComposer.E(rowConstructor);
                            } else {
                                cardComposer.q();
                            }
                            p31 rowUpdater = du7.a(cardComposer);
                            du7.b(rowUpdater, rowMeasurePolicy, nodeFactory.c());
                            du7.b(rowUpdater, rowLocals, nodeFactory.e());
                            is2 setRowHash = nodeFactory.b();
                            if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowHash)) {
                                rowUpdater.r(rowHash);
                                rowUpdater.w(rowHash, setRowHash);
                            }
                            // Everything from the next A(2058660585) until the S, u, S, S run near
                            // the end of this lambda is the row's content. Each nested block
                            // likewise closes with its own four-call run in reverse order of
                            // opening, so moving a run changes which layout a child lands in.
                            rowContent.invoke(rt6.a(rt6.b(cardComposer)), cardComposer, 0);
                            cardComposer.A(2058660585);
                            // The column modifier is built in row scope bb6.a with factor 1.0F and
                            // false, and the column stacks its children 4 units apart with
                            // alignment.k().
                            xh4 columnModifier = za6.b(bb6.a, modifierCompanion, 1.0F, false, 2, null);
                            ip.f columnArrangement = arrangement.n(jv1.s(4.0F));
                            cardComposer.A(-483455358);
                            g74 columnMeasurePolicy = gz0.a(columnArrangement, alignment.k(), cardComposer, 6);
                            cardComposer.A(-1323940314);
                            int columnHash = s21.a(cardComposer, 0);
                            i51 columnLocals = cardComposer.p();
                            sr2<l31> columnConstructor = nodeFactory.a();
                            ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(columnModifier);
                            if (cardComposer.i() == null) {
                                s21.d();
                            }
                            cardComposer.H();
                            if (cardComposer.e()) {
                                cardComposer.E(columnConstructor);
                            } else {
                                cardComposer.q();
                            }
                            p31 columnUpdater = du7.a(cardComposer);
                            du7.b(columnUpdater, columnMeasurePolicy, nodeFactory.c());
                            du7.b(columnUpdater, columnLocals, nodeFactory.e());
                            is2 setColumnHash = nodeFactory.b();
                            if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnHash)) {
                                columnUpdater.r(columnHash);
                                columnUpdater.w(columnHash, setColumnHash);
                            }
                            columnContent.invoke(rt6.a(rt6.b(cardComposer)), cardComposer, 0);
                            cardComposer.A(2058660585);
                            final jz0 columnScope = jz0.a;
                            String name = company.getName();
                            long nameSize = si7.f(14);
                            cp2 nameWeight = cp2.b.b();
                            ThemeManager contentTheme = ThemeManager.INSTANCE;
                            long pillText = contentTheme.getPillText_0d7_KjU();
                            nh7.a overflow = nh7.a;
                            int ellipsis = overflow.b();
                            // The name is drawn at size 14 with weight cp2.b.b() and letter
                            // spacing -0.3, limited to one line with the overflow value from
                            // nh7.a.b(). It is the only line that always appears.
                            wg7.b(name, null, pillText, nameSize, null, nameWeight, null, si7.d(-0.3), null, null, 0L, ellipsis, false, 1, 0, null, null, cardComposer, 12782592, 3120, 120658);
                            cardComposer.A(474439648);
                            // The details flow exists only when a registration number is present.
                            // Its items are placed 6 units apart horizontally and 2 units apart
                            // between wrapped lines, with Integer.MAX_VALUE passed to gk2.f.
                            if (registrationNumber != null) {
                                ip.f detailsHorizontal = arrangement.n(jv1.s(6.0F));
                                ip.f detailsVertical = arrangement.n(jv1.s(2.0F));
                                cardComposer.A(1098475987);
                                g74 detailsMeasurePolicy = gk2.f(detailsHorizontal, detailsVertical, Integer.MAX_VALUE, cardComposer, 54);
                                cardComposer.A(-1323940314);
                                int detailsHash = s21.a(cardComposer, 0);
                                i51 detailsLocals = cardComposer.p();
                                sr2<l31> detailsConstructor = nodeFactory.a();
                                ks2<rt6<l31>, p31, Integer, dt7> detailsContent = wq3.a(modifierCompanion);
                                if (cardComposer.i() == null) {
                                    s21.d();
                                }
                                cardComposer.H();
                                if (cardComposer.e()) {
                                    cardComposer.E(detailsConstructor);
                                } else {
                                    cardComposer.q();
                                }
                                p31 detailsUpdater = du7.a(cardComposer);
                                du7.b(detailsUpdater, detailsMeasurePolicy, nodeFactory.c());
                                du7.b(detailsUpdater, detailsLocals, nodeFactory.e());
                                is2 setDetailsHash = nodeFactory.b();
                                if (detailsUpdater.e() || !tj3.a(detailsUpdater.B(), detailsHash)) {
                                    detailsUpdater.r(detailsHash);
                                    detailsUpdater.w(detailsHash, setDetailsHash);
                                }
                                detailsContent.invoke(rt6.a(rt6.b(cardComposer)), cardComposer, 0);
                                cardComposer.A(2058660585);
                                final nk2 detailsScope = nk2.b;
                                cardComposer.A(6578566);
                                // A country adds a flag-and-name row plus a separator before the
                                // registration text. Without one, the flow holds only the
                                // registration text.
                                if (country != null) {
                                    e9.c countryAlignment = alignment.i();
                                    ip.f countryArrangement = arrangement.n(jv1.s(4.0F));
                                    cardComposer.A(693286680);
                                    g74 countryMeasurePolicy = xa6.b(countryArrangement, countryAlignment, cardComposer, 54);
                                    cardComposer.A(-1323940314);
                                    int countryHash = s21.a(cardComposer, 0);
                                    i51 countryLocals = cardComposer.p();
                                    sr2<l31> countryConstructor = nodeFactory.a();
                                    ks2<rt6<l31>, p31, Integer, dt7> countryContent = wq3.a(modifierCompanion);
                                    if (cardComposer.i() == null) {
                                        s21.d();
                                    }
                                    cardComposer.H();
                                    if (cardComposer.e()) {
                                        cardComposer.E(countryConstructor);
                                    } else {
                                        cardComposer.q();
                                    }
                                    p31 countryUpdater = du7.a(cardComposer);
                                    du7.b(countryUpdater, countryMeasurePolicy, nodeFactory.c());
                                    du7.b(countryUpdater, countryLocals, nodeFactory.e());
                                    is2 setCountryHash = nodeFactory.b();
                                    if (countryUpdater.e() || !tj3.a(countryUpdater.B(), countryHash)) {
                                        countryUpdater.r(countryHash);
                                        countryUpdater.w(countryHash, setCountryHash);
                                    }
                                    countryContent.invoke(rt6.a(rt6.b(cardComposer)), cardComposer, 0);
                                    cardComposer.A(2058660585);
                                    // The flag emoji uses size 12 and the default color. The
                                    // country name uses size 11 and the pill text color passed
                                    // through fx0.m with 0.6F, on one line with the same overflow
                                    // value as the name.
                                    wg7.b(country.getFlagEmoji(), null, 0L, si7.f(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer, 3072, 0, 131062);
                                    String countryName = country.getName();
                                    long countryNameSize = si7.f(11);
                                    wg7.b(countryName, null, fx0.m(contentTheme.getPillText_0d7_KjU(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), countryNameSize, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, null, cardComposer, 3072, 3120, 120818);
                                    // The country row closes before the separator is drawn, so the
                                    // "·" is a sibling in the details flow, placed between the
                                    // country row and the registration text. This lets the flow
                                    // wrap around it.
                                    cardComposer.S();
                                    cardComposer.u();
                                    cardComposer.S();
                                    cardComposer.S();
                                    long separatorSize = si7.f(11);
                                    // The separator uses the pill text color through fx0.m with
                                    // 0.4F, fainter than the 0.6F used for the text around it.
                                    wg7.b("\u00b7", null, fx0.m(contentTheme.getPillText_0d7_KjU(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null), separatorSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer, 3078, 0, 131058);
                                }
                                cardComposer.S();
                                // The text joins the localized label and the cleaned number with
                                // ": ". For example, a number stored as " 12345 " appears as
                                // "<label>: 12345".
                                String registrationText = m47.a(me.didit.sdk.R.string.kyb_results_reg_number, cardComposer, 0) + ": " + registrationNumber;
                                long registrationSize = si7.f(11);
                                wg7.b(registrationText, null, fx0.m(contentTheme.getPillText_0d7_KjU(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), registrationSize, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, null, cardComposer, 3072, 3120, 120818);
                                cardComposer.S();
                                cardComposer.u();
                                cardComposer.S();
                                cardComposer.S();
                            }
                            cardComposer.S();
                            cardComposer.A(2048867564);
                            // The badge flow is emitted only when at least one badge has text.
                            // With a status but no type, it holds a single status badge.
                            if (status != null || type != null) {
                                ip.f badgesHorizontal = arrangement.n(jv1.s(4.0F));
                                // Badges are spaced 4 units apart both along a line and between
                                // wrapped lines.
                                ip.f badgesVertical = arrangement.n(jv1.s(4.0F));
                                cardComposer.A(1098475987);
                                g74 badgesMeasurePolicy = gk2.f(badgesHorizontal, badgesVertical, Integer.MAX_VALUE, cardComposer, 54);
                                cardComposer.A(-1323940314);
                                int badgesHash = s21.a(cardComposer, 0);
                                i51 badgesLocals = cardComposer.p();
                                sr2<l31> badgesConstructor = nodeFactory.a();
                                ks2<rt6<l31>, p31, Integer, dt7> badgesContent = wq3.a(modifierCompanion);
                                if (cardComposer.i() == null) {
                                    s21.d();
                                }
                                cardComposer.H();
                                if (cardComposer.e()) {
                                    cardComposer.E(badgesConstructor);
                                } else {
                                    cardComposer.q();
                                }
                                p31 badgesUpdater = du7.a(cardComposer);
                                du7.b(badgesUpdater, badgesMeasurePolicy, nodeFactory.c());
                                du7.b(badgesUpdater, badgesLocals, nodeFactory.e());
                                is2 setBadgesHash = nodeFactory.b();
                                if (badgesUpdater.e() || !tj3.a(badgesUpdater.B(), badgesHash)) {
                                    badgesUpdater.r(badgesHash);
                                    badgesUpdater.w(badgesHash, setBadgesHash);
                                }
                                badgesContent.invoke(rt6.a(rt6.b(cardComposer)), cardComposer, 0);
                                cardComposer.A(2058660585);
                                final nk2 badgesScope = nk2.b;
                                cardComposer.A(6580407);
                                // The status badge always comes before the type badge. Each badge
                                // is inside its own conditional group, so either one can be left
                                // out alone.
                                if (status != null) {
                                    CompanyCardKt.StatusBadge(status, cardComposer, 0);
                                }
                                cardComposer.S();
                                cardComposer.A(474441870);
                                if (type != null) {
                                    CompanyCardKt.TypeBadge(type, cardComposer, 0);
                                }
                                cardComposer.S();
                                cardComposer.S();
                                cardComposer.u();
                                cardComposer.S();
                                cardComposer.S();
                            }
                            cardComposer.S();
                            cardComposer.S();
                            cardComposer.u();
                            cardComposer.S();
                            cardComposer.S();
                            // The radio indicator is the row's last child, after the column
                            // closes, and receives isSelected with default mask 2 for its second
                            // argument.
                            ThemedRadioIndicatorKt.ThemedRadioIndicator(isSelected, null, cardComposer, 0, 2);
                            cardComposer.S();
                            cardComposer.u();
                            cardComposer.S();
                            cardComposer.S();
                            if (a41.N()) {
                                a41.U();
                            }
                        }
                    }), restartComposer, 196608, 16);
            if (a41.N()) {
                a41.U();
            }
        }
        // The restart lambda is registered only when restartComposer.j() returns a scope. It
        // captures the resolved countryCode and modifier, passes defaults unchanged so defaults
        // are reapplied on the next call, and ORs bit 0 into changed before b16.a.
        hi6 scope = restartComposer.j();
        if (scope != null) {
            final String restartCountryCode = countryCode;
            final xh4 restartModifier = currentModifier;
            scope.a(new is2<p31, Integer, dt7>() {
                @Override
                public dt7 invoke(p31 nextComposer, Integer force) {
                    invoke(nextComposer, force.intValue());
                    return dt7.a;
                }

                public final void invoke(p31 nextComposer, int force) {
                    CompanyCardKt.CompanyCard(company, isSelected, onClick, restartCountryCode, restartModifier, nextComposer, b16.a(changed | 1), defaults);
                }
            });
        }
    }

    /**
     * Colors come from the lowercased, normalized status, but the text shown is the status as
     * given, which BadgePill_EtIuwbw uppercases.
     */
    private static final void StatusBadge(final String status, p31 composer, final int changed) {
        int dirty;
        p31 restartComposer = composer.g(1314030744);
        // Only one slot exists here: 4 or 2 comes from restartComposer.T(status) unless the caller
        // already filled bits 1 to 3.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.T(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 11 is 1+2+8. The body is skipped only when bit 0 is clear, the status slot reads 2 or 6,
        // and restartComposer.h() is true.
        if ((dirty & 11) != 2 || !restartComposer.h()) {
            if (a41.N()) {
                a41.V(1314030744, dirty, -1, "me.didit.sdk.features.kyb.components.StatusBadge (CompanyCard.kt:152)");
            }
            // For example, "Dissolved" becomes "dissolved" and matches INACTIVE_STATUSES, while
            // "Pending" matches neither set.
            String lowerCase = status.toLowerCase(Locale.ROOT);
            String normalizedStatus = d57.Z0(lowerCase).toString();
            // Each triple is ordered as background, border, text, matching the order in which a(),
            // b() and c() are passed on. Active and inactive statuses use fixed color constants.
            // Any other status derives all three colors from the theme pill text color at 0.06F,
            // 0.15F and 0.7F, the same triple TypeBadge uses.
            op7 colors = ACTIVE_STATUSES.contains(normalizedStatus) ? new op7<>(fx0.i(hx0.b(641849727)), fx0.i(hx0.b(1078057343)), fx0.i(hx0.d(4279929418L))) : INACTIVE_STATUSES.contains(normalizedStatus) ? new op7<>(fx0.i(hx0.b(652635648)), fx0.i(hx0.b(1088843264)), fx0.i(hx0.d(4289876762L))) : new op7<>(fx0.i(fx0.m(ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0.06F, 0.0F, 0.0F, 0.0F, 14, null)), fx0.i(fx0.m(ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0.15F, 0.0F, 0.0F, 0.0F, 14, null)), fx0.i(fx0.m(ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0.7F, 0.0F, 0.0F, 0.0F, 14, null)));
            // dirty & 14 forwards only the status slot, which lines up with BadgePill's text slot
            // because text is its first parameter. The three color slots arrive as zero, so
            // BadgePill checks them itself.
            BadgePill_EtIuwbw(status, ((fx0) colors.a()).w(), ((fx0) colors.b()).w(), ((fx0) colors.c()).w(), restartComposer, dirty & 14);
            if (a41.N()) {
                a41.U();
            }
        } else {
            restartComposer.K();
        }
        hi6 scope = restartComposer.j();
        if (scope != null) {
            scope.a(new is2<p31, Integer, dt7>() {
                @Override
                public dt7 invoke(p31 nextComposer, Integer force) {
                    invoke(nextComposer, force.intValue());
                    return dt7.a;
                }

                public final void invoke(p31 nextComposer, int force) {
                    CompanyCardKt.StatusBadge(status, nextComposer, b16.a(changed | 1));
                }
            });
        }
    }

    /**
     * Type badges get no lookup: every type uses the neutral triple derived from the pill text
     * color, whatever its value.
     */
    private static final void TypeBadge(final String type, p31 composer, final int changed) {
        int dirty;
        p31 restartComposer = composer.g(-1783252640);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.T(type) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) != 2 || !restartComposer.h()) {
            if (a41.N()) {
                a41.V(-1783252640, dirty, -1, "me.didit.sdk.features.kyb.components.TypeBadge (CompanyCard.kt:179)");
            }
            // The color arguments are recomputed from ThemeManager.INSTANCE on every run of the
            // body, so they follow the current theme's pill text color.
            BadgePill_EtIuwbw(type, fx0.m(ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0.06F, 0.0F, 0.0F, 0.0F, 14, null), fx0.m(ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0.15F, 0.0F, 0.0F, 0.0F, 14, null), fx0.m(ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0.7F, 0.0F, 0.0F, 0.0F, 14, null), restartComposer, dirty & 14);
            if (a41.N()) {
                a41.U();
            }
        } else {
            restartComposer.K();
        }
        hi6 scope = restartComposer.j();
        if (scope != null) {
            scope.a(new is2<p31, Integer, dt7>() {
                @Override
                public dt7 invoke(p31 nextComposer, Integer force) {
                    invoke(nextComposer, force.intValue());
                    return dt7.a;
                }

                public final void invoke(p31 nextComposer, int force) {
                    CompanyCardKt.TypeBadge(type, nextComposer, b16.a(changed | 1));
                }
            });
        }
    }

    /**
     * The four parameters fill slots at 14, 112, 896 and 7168. Text is checked with
     * restartComposer.T and each color long with restartComposer.d.
     */
    private static final void BadgePill_EtIuwbw(final String text, final long backgroundColor, final long borderColor, final long textColor, p31 composer, final int changed) {
        int dirty;
        p31 restartComposer = composer.g(-1629978158);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.T(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.d(backgroundColor) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartComposer.d(borderColor) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restartComposer.d(textColor) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the value 2 in each of the four slots. 5851 keeps bit 0 plus the
        // 2 and 8 bits of each slot, so any argument whose slot reads 4 makes the body run.
        if ((dirty & 5851) != 1170 || !restartComposer.h()) {
            if (a41.N()) {
                a41.V(-1629978158, dirty, -1, "me.didit.sdk.features.kyb.components.BadgePill (CompanyCard.kt:194)");
            }
            // The same pillShape from ra6.a(50) is passed to both a.c and b50.f, so the color and
            // border calls use one outline.
            qa6 pillShape = ra6.a(50);
            // Locale.ROOT keeps the uppercasing independent of the device locale. For example,
            // "active" always becomes "ACTIVE", even under a Turkish locale.
            String upperCase = text.toUpperCase(Locale.ROOT);
            // The font size and line height are both 9, with letter spacing 0.5 and weight
            // cp2.b.b(). The text is limited to one line.
            long fontSize = si7.f(9);
            cp2 fontWeight = cp2.b.b();
            long letterSpacing = si7.d(0.5);
            long lineHeight = si7.f(9);
            // dirty >> 3 & 896 moves textColor's slot, 7168, down to 896, which is wg7.b's slot
            // for its third argument where textColor is passed. This combined value is ORed with
            // the constant 12782592.
            wg7.b(upperCase, e.j(b50.f(a.c(xh4.a_4, backgroundColor, pillShape), jv1.s(1.0F), borderColor, pillShape), jv1.s(8.0F), jv1.s(6.0F)), textColor, fontSize, null, fontWeight, null, letterSpacing, null, null, lineHeight, 0, false, 1, 0, null, null, restartComposer, dirty >> 3 & 896 | 12782592, 3078, 121680);
            if (a41.N()) {
                a41.U();
            }
        } else {
            restartComposer.K();
        }
        hi6 scope = restartComposer.j();
        if (scope != null) {
            scope.a(new is2<p31, Integer, dt7>() {
                @Override
                public dt7 invoke(p31 nextComposer, Integer force) {
                    invoke(nextComposer, force.intValue());
                    return dt7.a;
                }

                public final void invoke(p31 nextComposer, int force) {
                    // The restart goes through the public forwarder with the captured text and
                    // colors, and bit 0 is ORed into changed before b16.a.
                    CompanyCardKt._access$BadgePill_EtIuwbw(text, backgroundColor, borderColor, textColor, nextComposer, b16.a(changed | 1));
                }
            });
        }
    }

    /**
     * This forwards every argument unchanged to BadgePill_EtIuwbw and is the entry point the
     * restart lambda above uses.
     */
    public static final void _access$BadgePill_EtIuwbw(String text, long backgroundColor, long borderColor, long textColor, p31 composer, int changed) {
        BadgePill_EtIuwbw(text, backgroundColor, borderColor, textColor, composer, changed);
    }
}
