/*
 * Renders a country-picker question. A trigger row shows the flag and name of selectedCountryCode,
 * or a placeholder; tapping it sets the shared showSheet state, which brings up an SdkBottomSheet
 * hosting CountrySheet. CountrySheet keeps the search text in composer state, builds the sorted
 * ISO country pairs once, filters them by the query, and hands the result to EmptyResults or
 * CountryListBox. CountryListBox adds an optional header for the current code above CountryRow
 * items. A chosen code goes out through onCountryChange, and then showSheet becomes false.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.components.SdkBottomSheetKt;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.bw6;
import unnamed.by6;
import unnamed.c15;
import unnamed.cp2;
import unnamed.d57;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.ec3;
import unnamed.ex0;
import unnamed.f30;
import unnamed.f83;
import unnamed.fq7;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.h83;
import unnamed.hi6;
import unnamed.hv3;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.iz0;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.lv3;
import unnamed.m47;
import unnamed.mi7;
import unnamed.ms2;
import unnamed.mv0;
import unnamed.mv3;
import unnamed.nd7;
import unnamed.nh7;
import unnamed.nx6;
import unnamed.p31;
import unnamed.pj6;
import unnamed.po3;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.si7;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.u60;
import unnamed.ur2;
import unnamed.uu3;
import unnamed.wg7;
import unnamed.wm4;
import unnamed.wq3;
import unnamed.ww0;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.xr3;
import unnamed.y07;
import unnamed.yp3;
import unnamed.z50;
import unnamed.za6;
import unnamed.zu0;
import unnamed.zu3;
import unnamed.zz0;

public final class QuestionnaireCountrySelectKt {
    /**
     * Base text style for row names, the search field text and its placeholder. Callers never
     * change it; they derive copies through mi7.c, passing a theme color in the second position.
     */
    private static final mi7 CountryRowTextStyle;
    /**
     * Style for the sheet title. Unlike the other two static styles, it also passes si7.d(-0.4d)
     * in the eighth constructor position.
     */
    private static final mi7 SheetTitleStyle;
    /**
     * Package-visible rather than private, because the header item class in its own file reads it
     * for the uppercased caption.
     */
    static final mi7 CurrentLocationLabelStyle;

    static {
        // The three styles are built once, when the class loads, and shared by every composition.
        // The named locals in EmptyResults show the argument positions: second is font size, third
        // is weight, eighteenth is line height. That gives 14/20 for rows, 16/24 for the title and
        // 9/11 for the caption.
        cp2.a fontWeights = cp2.b;
        CountryRowTextStyle = new mi7(0L, si7.f(14), fontWeights.c(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, si7.f(20), null, null, null, 0, 0, null, 16646137, null);
        SheetTitleStyle = new mi7(0L, si7.f(16), fontWeights.d(), null, null, null, null, si7.d(-0.4d), null, null, null, 0L, null, null, null, 0, 0, si7.f(24), null, null, null, 0, 0, null, 16646009, null);
        CurrentLocationLabelStyle = new mi7(0L, si7.f(9), fontWeights.b(), null, null, null, null, si7.d(0.18d), null, null, null, 0L, null, null, null, 0, 0, si7.f(11), null, null, null, 0, 0, null, 16646009, null);
    }

    /**
     * Draws the list area: a box holding a lazy list and, while isAtBottom is false, a fade strip
     * over its lower edge. It does no filtering. When showPreselected is true, rows must already
     * leave out the preselected country, because this method only prepends the header item. Its
     * callers must also pass true only with a non-empty preselectedCode.
     */
    private static final void CountryListBox(xh4 modifier, boolean showPreselected, String preselectedCode,
            List<c15<String, String>> rows, ur2<? super String, dt7> onCountrySelected, p31 parentComposer,
            int changed, int defaults) {
        p31 composer = parentComposer.g(-1210457370);
        xh4 actualModifier;
        // Bit 0 of defaults marks modifier as not supplied and swaps in xh4.a_4. The restart
        // lambda captures actualModifier together with the unchanged defaults, so a re-run
        // resolves to the same modifier.
        if ((defaults & 1) != 0) {
            actualModifier = xh4.a_4;
        } else {
            actualModifier = modifier;
        }
        if (a41.N()) {
            a41.V(-1210457370, changed, -1,
                    "me.didit.sdk.features.questionnaire.components.inputs.CountryListBox (QuestionnaireCountrySelect.kt:349)");
        }
        xh4 boxModifier = f.h(actualModifier, 0.0F, 1, null);
        composer.A(733328855);
        e9.a alignments = e9.a_4;
        g74 boxPolicy = x50.j(alignments.o(), false, composer, 0);
        composer.A(-1323940314);
        int boxKeyHash = s21.a(composer, 0);
        i51 boxLocals = composer.p();
        l31.a uiNode = l31.u;
        sr2<l31> boxFactory = uiNode.a();
        ks2<rt6<l31>, p31, Integer, dt7> boxContent = wq3.a(boxModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(boxFactory);
        } else {
            composer.q();
        }
        p31 boxUpdater = du7.a(composer);
        du7.b(boxUpdater, boxPolicy, uiNode.c());
        du7.b(boxUpdater, boxLocals, uiNode.e());
        is2 boxSetKeyHash = uiNode.b();
        if (boxUpdater.e() || !tj3.a(boxUpdater.B(), boxKeyHash)) {
            boxUpdater.r(boxKeyHash);
            boxUpdater.w(boxKeyHash, boxSetKeyHash);
        }
        boxContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        z50 boxScope = b.a;
        // listState comes from mv3.c with mask 3, so both of its leading arguments take their
        // defaults. The same object goes to the lazy list and into the isAtBottom lambda, which is
        // how the fade follows the scroll.
        lv3 listState = mv3.c(0, 0, composer, 0, 3);
        composer.A(1933176756);
        // isAtBottom is built only when the slot holds the empty marker, so the first lambda stays
        // in use on later passes. That lambda captures the listState from the first pass. bw6.d
        // wraps the lambda.
        Object isAtBottomState = composer.B();
        if (isAtBottomState == p31.a_4.a()) {
            // True once the last item of the list is fully visible.
            final class _CountryListBox$1$isAtBottom$2$1 extends yp3<Boolean> implements sr2<Boolean> {
                final lv3 $listState;

                public _CountryListBox$1$isAtBottom$2$1(lv3 listState) {
                    super(0);
                    $listState = listState;
                }

                @Override
                public final Boolean invoke() {
                    zu3 layoutInfo = $listState.x();
                    uu3 lastVisible = ex0.o0(layoutInfo.i());
                    // Example: with e() = 249 and the last visible element at index 248, offset
                    // 1200 and size 48, the result is true when d() is at least 1248. With no
                    // visible element or with e() = 0 the result is false, so an empty list still
                    // gets the fade.
                    return lastVisible != null && layoutInfo.e() != 0 && lastVisible.getIndex() >= layoutInfo.e() - 1
                            && lastVisible.getOffset() + lastVisible.getSize() <= layoutInfo.d();
                }
            }
            isAtBottomState = bw6.d(new _CountryListBox$1$isAtBottom$2$1(listState));
            composer.r(isAtBottomState);
        }
        y07 isAtBottom = (y07) isAtBottomState;
        composer.S();
        xh4.a modifierCompanion = xh4.a_4;
        // List body. It may emit the header item under the key "preselected_header", then one item
        // per rows entry keyed "c-" plus that pair's c(). Every entry reports through the same
        // onCountrySelected.
        final class _CountryListBox$1$1 extends yp3 implements ur2 {
            final boolean $showPreselected;
            final List<c15<String, String>> $rows;
            final String $preselectedCode;
            final ur2<String, dt7> $onCountrySelected;

            public _CountryListBox$1$1(boolean showPreselected, List<c15<String, String>> rows,
                    String preselectedCode, ur2<? super String, dt7> onCountrySelected) {
                super(1);
                $showPreselected = showPreselected;
                $rows = rows;
                $preselectedCode = preselectedCode;
                $onCountrySelected = (ur2<String, dt7>) onCountrySelected;
            }

            public final void invoke(hv3 listScope) {
                // Only showPreselected decides whether the header is added; preselectedCode is not
                // checked here, so an empty code would still produce a header row.
                if ($showPreselected) {
                    hv3.e(listScope, "preselected_header", null,
                            i21.c(1818113755, true,
                            new QuestionnaireCountrySelectKt$CountryListBox$1$1$1($preselectedCode, $onCountrySelected)),
                            2, null);
                }
                List<c15<String, String>> items = $rows;
                QuestionnaireCountrySelectKt$CountryListBox$1$1$2 key = QuestionnaireCountrySelectKt$CountryListBox$1$1$2.INSTANCE;
                ur2<String, dt7> onSelected = $onCountrySelected;
                QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$1 contentType = QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$1.INSTANCE;
                // key is a non-null singleton, so the null branch is never taken. The item count
                // is items.size(), and all three index adapters read that same list, which keeps
                // count and content in step.
                listScope.a(items.size(),
                        key != null
                        ? new QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$2(key, items)
                        : null,
                        new QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$3(contentType, items),
                        (ms2) i21.c(-632812321, true,
                        new QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$4(items, onSelected)));
            }

            @Override
            public Object invoke(Object listScope) {
                invoke((hv3) listScope);
                return dt7.a;
            }
        }
        // The lazy list gets a modifier built from f.f and e.k with jv1.s(32.0F), item spacing
        // from ip.a.n(jv1.s(4.0F)), the shared listState and the body lambda, which is built anew
        // on each pass with the current arguments.
        xr3.a(e.k(f.f(modifierCompanion, 0.0F, 1, null), jv1.s(32.0F), 0.0F, 2, null), listState, null, false,
                ip.a.n(jv1.s(4.0F)), null, null, false,
                new _CountryListBox$1$1(showPreselected, rows, preselectedCode, onCountrySelected), composer, 24582, 236);
        composer.A(-655754654);
        // Fade at the bottom while more rows remain below.
        if (!CountryListBox$lambda$27$lambda$26(isAtBottom)) {
            // The strip's height is jv1.s(40.0F), and it is aligned inside the box through
            // boxScope.f with alignments.b(). It is emitted after the list, inside the same box.
            xh4 fadeModifier = f.i(f.h(boxScope.f(modifierCompanion, alignments.b()), 0.0F, 1, null), jv1.s(40.0F));
            u60.a brushes = u60.b;
            fx0[] fadeColors = new fx0[2];
            ThemeManager manager = ThemeManager.INSTANCE;
            // The gradient runs from the background color passed through fx0.m with 0.0F to the
            // plain background color. Both are read from ThemeManager on this pass, so a theme
            // change updates the fade.
            fadeColors[0] = fx0.i(fx0.m(manager.getBackground_0d7_KjU(), 0.0F, 0.0F, 0.0F, 0.0F, 14, null));
            fadeColors[1] = fx0.i(manager.getBackground_0d7_KjU());
            x50.a(a.b(fadeModifier, u60.a.g(brushes, ww0.r(fadeColors), 0.0F, 0.0F, 0, 14, null), null, 0.0F, 6, null),
                    composer, 0);
        }
        composer.S();
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        if (a41.N()) {
            a41.U();
        }
        // composer.j() may return null. When it does not, restartScope.a receives a lambda that
        // calls CountryListBox again with the same captured arguments and b16.a(changed | 1).
        // CountryRow, CountrySheet, EmptyResults, QuestionnaireCountrySelect and SearchField end
        // with the same tail.
        hi6 restartScope = composer.j();
        if (restartScope != null) {
            final class _CountryListBox$2 extends yp3 implements is2 {
                final xh4 $modifier;
                final boolean $showPreselected;
                final String $preselectedCode;
                final List<c15<String, String>> $rows;
                final ur2<String, dt7> $onCountrySelected;
                final int $$changed;
                final int $$default;

                public _CountryListBox$2(xh4 modifier, boolean showPreselected, String preselectedCode,
                        List<c15<String, String>> rows, ur2<? super String, dt7> onCountrySelected, int changed,
                        int defaults) {
                    super(2);
                    $modifier = modifier;
                    $showPreselected = showPreselected;
                    $preselectedCode = preselectedCode;
                    $rows = rows;
                    $onCountrySelected = (ur2<String, dt7>) onCountrySelected;
                    $$changed = changed;
                    $$default = defaults;
                }

                public final void invoke(p31 composer, int force) {
                    QuestionnaireCountrySelectKt.CountryListBox($modifier, $showPreselected, $preselectedCode, $rows,
                            $onCountrySelected, composer, b16.a($$changed | 1), $$default);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            restartScope.a(new _CountryListBox$2(actualModifier, showPreselected, preselectedCode, rows,
                    onCountrySelected, changed, defaults));
        }
    }

    /**
     * Unwraps the Boolean held by isAtBottom. A null value would throw NullPointerException in
     * booleanValue().
     */
    private static final boolean CountryListBox$lambda$27$lambda$26(y07<Boolean> isAtBottom) {
        return isAtBottom.getValue().booleanValue();
    }

    /**
     * Draws one clickable country row: a RemoteFlagView for alpha2 sized jv1.s(20.0F), then the
     * name text. Both sit in a row spaced by jv1.s(9.0F) with alignments.i(). onClick is bound
     * through androidx.compose.foundation.b.d on the row modifier, not on the flag or the text
     * alone.
     */
    static final void CountryRow(String alpha2, String name, sr2<dt7> onClick, p31 parentComposer, int changed) {
        p31 composer = parentComposer.g(-1435264552);
        int dirty;
        // Three-bit flag slots start at bit 1: alpha2 uses 0xe (4 or 2 from composer.T), name uses
        // 0x70 (32 or 16) and onClick uses 0x380 (256 or 128 from composer.D). A slot the caller
        // already filled is kept as given.
        if ((changed & 0xe) == 0) {
            dirty = (composer.T(alpha2) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.T(name) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.D(onClick) ? 256 : 128;
        }
        // 0x2db keeps the low two bits of each slot. 146 = 2 + 16 + 128 is the case where all
        // three slots hold their "not reported" values; then, with composer.h() true, the body is
        // skipped via composer.K(), but the restart tail still runs.
        if ((dirty & 0x2db) == 146 && composer.h()) {
            composer.K();
        } else {
            if (a41.N()) {
                a41.V(-1435264552, dirty, -1,
                        "me.didit.sdk.features.questionnaire.components.inputs.CountryRow (QuestionnaireCountrySelect.kt:420)");
            }
            xh4.a modifierCompanion = xh4.a_4;
            // Modifier order, innermost first: f.h on the companion, zu0.a with the panel radius
            // shape, the click via androidx.compose.foundation.b.d with onClick, then e.k with
            // jv1.s(12.0F) in its second position.
            xh4 rowModifier = e.k(androidx.compose.foundation.b.d(zu0.a(f.h(modifierCompanion, 0.0F, 1, null),
                    getPanelInnerRadius(composer, 0)), false, null, null, onClick, 7, null), 0.0F, jv1.s(12.0F), 1,
                    null);
            e9.c verticalAlignment = e9.a_4.i();
            ip.f arrangement = ip.a.n(jv1.s(9.0F));
            composer.A(693286680);
            g74 rowPolicy = xa6.b(arrangement, verticalAlignment, composer, 54);
            composer.A(-1323940314);
            int rowKeyHash = s21.a(composer, 0);
            i51 rowLocals = composer.p();
            l31.a uiNode = l31.u;
            sr2<l31> rowFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(rowModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(rowFactory);
            } else {
                composer.q();
            }
            p31 rowUpdater = du7.a(composer);
            du7.b(rowUpdater, rowPolicy, uiNode.c());
            du7.b(rowUpdater, rowLocals, uiNode.e());
            is2 rowSetKeyHash = uiNode.b();
            if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowKeyHash)) {
                rowUpdater.r(rowKeyHash);
                rowUpdater.w(rowKeyHash, rowSetKeyHash);
            }
            rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            // dirty & 0xe passes the alpha2 slot straight through as the flag view's first slot,
            // and 0x30 fills its second slot for the fixed jv1.s(20.0F) size.
            RemoteFlagViewKt.RemoteFlagView_uFdPcIQ(alpha2, jv1.s(20.0F), null, composer, dirty & 0xe | 0x30, 4);
            // This is a copy of CountryRowTextStyle with the secondary theme color. It is built on
            // every pass, so the color follows the current theme.
            mi7 textStyle = mi7.c(CountryRowTextStyle, ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, null,
                    null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
                    null, 16777214, null);
            int overflow = nh7.a.b();
            // dirty >> 3 & 0xe moves name's slot (0x70) down to the first slot, matching name as
            // wg7.b's first argument. The modifier comes from za6.b on rowScope with 1.0F, and
            // overflow from nh7.a.b().
            wg7.b(name, za6.b(rowScope, modifierCompanion, 1.0F, false, 2, null), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, overflow, false, 1, 0, null, textStyle, composer, dirty >> 3 & 0xe, 3120, 55292);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 restartScope = composer.j();
        if (restartScope != null) {
            final class _CountryRow$2 extends yp3 implements is2 {
                final String $alpha2;
                final String $name;
                final sr2<dt7> $onClick;
                final int $$changed;

                public _CountryRow$2(String alpha2, String name, sr2<dt7> onClick, int changed) {
                    super(2);
                    $alpha2 = alpha2;
                    $name = name;
                    $onClick = onClick;
                    $$changed = changed;
                }

                public final void invoke(p31 composer, int force) {
                    QuestionnaireCountrySelectKt.CountryRow($alpha2, $name, $onClick, composer, b16.a($$changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            restartScope.a(new _CountryRow$2(alpha2, name, onClick, changed));
        }
    }

    /**
     * Content of the bottom sheet, laid out in columnScope. It holds a grabber box, a header box
     * with a close button and the title, then a content column with SearchField and either
     * EmptyResults or CountryListBox. Four values live in composer state: searchText,
     * allCountries, filtered and rows. Each later one is rebuilt only when its inputs change.
     */
    private static final void CountrySheet(iz0 columnScope, String selectedCountryCode, sr2<dt7> onDismiss,
            ur2<? super String, dt7> onCountrySelected, p31 parentComposer, int changed) {
        p31 composer = parentComposer.g(-1562975839);
        int dirty;
        // Flag slots: columnScope uses 0xe, selectedCountryCode 0x70, onDismiss 0x380 and
        // onCountrySelected 0x1c00. Under mask 0x16db, the value 1170 = 2 + 16 + 128 + 1024 is the
        // all-unreported case; with composer.h() true it skips the whole sheet.
        if ((changed & 0xe) == 0) {
            dirty = (composer.T(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.T(selectedCountryCode) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.D(onDismiss) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.D(onCountrySelected) ? 2048 : 1024;
        }
        if ((dirty & 0x16db) == 1170 && composer.h()) {
            composer.K();
        } else {
            if (a41.N()) {
                a41.V(-1562975839, dirty, -1,
                        "me.didit.sdk.features.questionnaire.components.inputs.CountrySheet (QuestionnaireCountrySelect.kt:180)");
            }
            composer.A(1896696977);
            // searchText starts as "" through bw6.j. The search field writes it through
            // CountrySheet$lambda$9, and every derived value below reads it back through
            // CountrySheet$lambda$8.
            Object searchState = composer.B();
            p31.a composerCompanion = p31.a_4;
            if (searchState == composerCompanion.a()) {
                searchState = bw6.j("", null, 2, null);
                composer.r(searchState);
            }
            wm4 searchText = (wm4) searchState;
            composer.S();
            composer.A(1896697032);
            Object countriesState = composer.B();
            if (countriesState == composerCompanion.a()) {
                // All ISO countries as (code, name) pairs, sorted by name.
                String[] isoCountries = Locale.getISOCountries();
                // Locale.getISOCountries() returns two-letter codes, and each is paired with
                // CountryUtils.getCountryName(code) through fq7.a. The list is built only when the
                // slot is empty, so later passes keep the names computed on the first pass.
                Collection pairs = new ArrayList<>(isoCountries.length);
                for (String code : isoCountries) {
                    CountryUtils utils = CountryUtils.INSTANCE;
                    pairs.add(fq7.a(code, utils.getCountryName(code)));
                }
                // ex0.w0 receives the pairs and a comparator that casts each pair's d() to String
                // and passes both to zz0.d. The sorted result, not the unsorted pairs, is what
                // gets stored.
                countriesState = ex0.w0(pairs, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return zz0.d((String) ((c15) first).d(), (String) ((c15) second).d());
                    }
                });
                composer.r(countriesState);
            }
            List allCountries = (List) countriesState;
            composer.S();
            String query = CountrySheet$lambda$8(searchText);
            composer.A(1896697196);
            // The key covers query and allCountries. allCountries is the stored object on every
            // pass, so in practice only a different query rebuilds filtered.
            boolean filterChanged = composer.T(query) | composer.T(allCountries);
            Object filteredState = composer.B();
            if (filterChanged || filteredState == p31.a_4.a()) {
                // With an empty query, the stored allCountries list itself is passed on, not a
                // copy.
                Collection matches = allCountries;
                // Match the search text against the name or the code, ignoring case.
                if (CountrySheet$lambda$8(searchText).length() != 0) {
                    matches = new ArrayList<>();
                    for (Object item : allCountries) {
                        c15 pair = (c15) item;
                        String code = (String) pair.a();
                        // d57.P is called with the name from b() and then the code from a().
                        // Because of ||, the second call runs only when the first returns false,
                        // and searchText is read afresh for each call.
                        if (d57.P((String) pair.b(), CountrySheet$lambda$8(searchText), true)
                                || d57.P(code, CountrySheet$lambda$8(searchText), true)) {
                            matches.add(item);
                        }
                    }
                }
                composer.r(matches);
                filteredState = matches;
            }
            List filtered = (List) filteredState;
            composer.S();
            boolean showPreselected;
            // Example: with selectedCountryCode "FR" and an empty query the result is true, so FR
            // moves to the header. Typing any character makes it false, and FR then appears in the
            // filtered list like any other match. An empty code always gives false.
            if (selectedCountryCode.length() > 0 && CountrySheet$lambda$8(searchText).length() == 0) {
                showPreselected = true;
            } else {
                showPreselected = false;
            }
            composer.A(1896697572);
            // The key covers filtered, showPreselected and the code's flag. (dirty & 0x70) == 32
            // holds when that slot carries the value composer.T(selectedCountryCode) sets when it
            // returns true, so a new code rebuilds rows even when filtered is the same list.
            boolean rowsChanged = composer.T(filtered) | composer.a(showPreselected) | (dirty & 0x70) == 32;
            Object rowsState = composer.B();
            if (rowsChanged || rowsState == p31.a_4.a()) {
                // The preselected country has its own header row, so it is left out of the list.
                if (showPreselected) {
                    ArrayList others = new ArrayList<>();
                    rowsState = others;
                    for (Object item : filtered) {
                        // tj3.a is given each pair's c() and selectedCountryCode. Pairs for which
                        // it returns false are copied into others, and the rest are dropped.
                        if (!tj3.a(((c15) item).c(), selectedCountryCode)) {
                            others.add(item);
                        }
                    }
                } else {
                    // Without the header, rows is the same object as filtered.
                    rowsState = filtered;
                }
                composer.r(rowsState);
            }
            List rows = (List) rowsState;
            composer.S();
            xh4.a modifierCompanion = xh4.a_4;
            // Grabber box: e.m on a full-width modifier with jv1.s(8.0F) and jv1.s(4.0F), contents
            // aligned by alignments.e(). It holds one bar sized through f.w(jv1.s(36.0F)) and
            // f.i(jv1.s(5.0F)), shaped by ra6.f() and filled with getGrabberColor.
            xh4 grabberBoxModifier = e.m(f.h(modifierCompanion, 0.0F, 1, null), 0.0F, jv1.s(8.0F), 0.0F,
                    jv1.s(4.0F), 5, null);
            e9.a alignments = e9.a_4;
            e9 grabberAlignment = alignments.e();
            composer.A(733328855);
            g74 grabberPolicy = x50.j(grabberAlignment, false, composer, 6);
            composer.A(-1323940314);
            int grabberKeyHash = s21.a(composer, 0);
            i51 grabberLocals = composer.p();
            l31.a uiNode = l31.u;
            sr2<l31> grabberFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> grabberContent = wq3.a(grabberBoxModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(grabberFactory);
            } else {
                composer.q();
            }
            p31 grabberUpdater = du7.a(composer);
            du7.b(grabberUpdater, grabberPolicy, uiNode.c());
            du7.b(grabberUpdater, grabberLocals, uiNode.e());
            is2 grabberSetKeyHash = uiNode.b();
            if (grabberUpdater.e() || !tj3.a(grabberUpdater.B(), grabberKeyHash)) {
                grabberUpdater.r(grabberKeyHash);
                grabberUpdater.w(grabberKeyHash, grabberSetKeyHash);
            }
            grabberContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            z50 boxScope = b.a;
            x50.a(a.d(zu0.a(f.i(f.w(modifierCompanion, jv1.s(36.0F)), jv1.s(5.0F)), ra6.f()),
                    getGrabberColor(composer, 0), null, 2, null), composer, 0);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            // The header box is built with e.l and 20, 4, 20, 24. The close button and the title
            // are siblings inside it, placed through boxScope.f with alignments.h() and
            // alignments.e() respectively.
            xh4 headerModifier = e.l(f.h(modifierCompanion, 0.0F, 1, null), jv1.s(20.0F), jv1.s(4.0F),
                    jv1.s(20.0F), jv1.s(24.0F));
            composer.A(733328855);
            g74 headerPolicy = x50.j(alignments.o(), false, composer, 0);
            composer.A(-1323940314);
            int headerKeyHash = s21.a(composer, 0);
            i51 headerLocals = composer.p();
            sr2<l31> headerFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> headerContent = wq3.a(headerModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(headerFactory);
            } else {
                composer.q();
            }
            p31 headerUpdater = du7.a(composer);
            du7.b(headerUpdater, headerPolicy, uiNode.c());
            du7.b(headerUpdater, headerLocals, uiNode.e());
            is2 headerSetKeyHash = uiNode.b();
            if (headerUpdater.e() || !tj3.a(headerUpdater.B(), headerKeyHash)) {
                headerUpdater.r(headerKeyHash);
                headerUpdater.w(headerKeyHash, headerSetKeyHash);
            }
            headerContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            // Close control: f.r(jv1.s(32.0F)) shaped by ra6.f(), filled with surface2, and
            // clicked through androidx.compose.foundation.b.d with onDismiss. Its icon, sized 16,
            // gets the common_close string as its second argument.
            xh4 closeClip = zu0.a(f.r(boxScope.f(modifierCompanion, alignments.h()), jv1.s(32.0F)), ra6.f());
            ThemeManager manager = ThemeManager.INSTANCE;
            xh4 closeModifier = androidx.compose.foundation.b.d(a.d(closeClip, manager.getSurface2_0d7_KjU(), null, 2,
                    null), false, null, null, onDismiss, 7, null);
            e9 closeAlignment = alignments.e();
            composer.A(733328855);
            g74 closePolicy = x50.j(closeAlignment, false, composer, 6);
            composer.A(-1323940314);
            int closeKeyHash = s21.a(composer, 0);
            i51 closeLocals = composer.p();
            sr2<l31> closeFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> closeContent = wq3.a(closeModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(closeFactory);
            } else {
                composer.q();
            }
            p31 closeUpdater = du7.a(composer);
            du7.b(closeUpdater, closePolicy, uiNode.c());
            du7.b(closeUpdater, closeLocals, uiNode.e());
            is2 closeSetKeyHash = uiNode.b();
            if (closeUpdater.e() || !tj3.a(closeUpdater.B(), closeKeyHash)) {
                closeUpdater.r(closeKeyHash);
                closeUpdater.w(closeKeyHash, closeSetKeyHash);
            }
            closeContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            ec3 closeIcon = mv0.a(h83.a.a);
            String closeDescription = m47.a(me.didit.sdk.R.string.common_close, composer, 0);
            long pillText = manager.getPillText_0d7_KjU();
            f83.a(closeIcon, closeDescription, f.r(modifierCompanion, jv1.s(16.0F)), pillText, composer, 384, 0);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            String title = m47.a(me.didit.sdk.R.string.questionnaire_country_select_title, composer, 0);
            mi7 titleStyle = SheetTitleStyle;
            long primary = manager.getPrimary_0d7_KjU();
            int textAlign = nd7.b.a();
            // The title gets a full-width modifier aligned by alignments.e(), the primary color
            // and nd7.h(nd7.b.a()). It is emitted after the close box inside the same header box.
            wg7.b(title, boxScope.f(f.h(modifierCompanion, 0.0F, 1, null), alignments.e()), primary, 0L, null, null,
                    null, 0L, null, nd7.h(textAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 1572864,
                    65016);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            // The content column takes its modifier from iz0.b on columnScope with 1.0F, then e.m
            // with jv1.s(12.0F) in its fourth position. The search field, the spacer and the list
            // or empty view are stacked in it.
            xh4 contentModifier = e.m(iz0.b(columnScope, f.h(modifierCompanion, 0.0F, 1, null), 1.0F, false, 2,
                    null), 0.0F, 0.0F, 0.0F, jv1.s(12.0F), 7, null);
            composer.A(-483455358);
            g74 contentPolicy = gz0.a(ip.a.g(), alignments.k(), composer, 0);
            composer.A(-1323940314);
            int contentKeyHash = s21.a(composer, 0);
            i51 contentLocals = composer.p();
            sr2<l31> contentFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> contentContent = wq3.a(contentModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(contentFactory);
            } else {
                composer.q();
            }
            p31 contentUpdater = du7.a(composer);
            du7.b(contentUpdater, contentPolicy, uiNode.c());
            du7.b(contentUpdater, contentLocals, uiNode.e());
            is2 contentSetKeyHash = uiNode.b();
            if (contentUpdater.e() || !tj3.a(contentUpdater.B(), contentKeyHash)) {
                contentUpdater.r(contentKeyHash);
                contentUpdater.w(contentKeyHash, contentSetKeyHash);
            }
            contentContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            jz0 contentScope = jz0.a;
            // The field gets the value read on this pass and a setter built once. The setter
            // captures only the state object, so it never needs rebuilding.
            String currentQuery = CountrySheet$lambda$8(searchText);
            composer.A(2088689356);
            Object onSearchChangeState = composer.B();
            if (onSearchChangeState == p31.a_4.a()) {
                final class _CountrySheet$3$1$1 extends yp3 implements ur2 {
                    final wm4<String> $searchText$delegate;

                    public _CountrySheet$3$1$1(wm4<String> searchText) {
                        super(1);
                        $searchText$delegate = searchText;
                    }

                    public final void invoke(String text) {
                        QuestionnaireCountrySelectKt.CountrySheet$lambda$9($searchText$delegate, text);
                    }

                    @Override
                    public Object invoke(Object text) {
                        invoke((String) text);
                        return dt7.a;
                    }
                }
                onSearchChangeState = new _CountrySheet$3$1$1(searchText);
                composer.r(onSearchChangeState);
            }
            ur2 onSearchChange = (ur2) onSearchChangeState;
            composer.S();
            SearchField(currentQuery, onSearchChange, composer, 48);
            by6.a(f.i(modifierCompanion, jv1.s(8.0F)), composer, 6);
            // The empty view is chosen from filtered, not rows. A header with no rows below it is
            // still drawn as a CountryListBox with an empty rows list. A code missing from the ISO
            // list gets a header while no row is removed.
            if (filtered.isEmpty()) {
                composer.A(2088689460);
                EmptyResults(iz0.b(contentScope, modifierCompanion, 1.0F, false, 2, null), composer, 0, 0);
                composer.S();
            } else {
                composer.A(2088689534);
                xh4 listModifier = iz0.b(contentScope, modifierCompanion, 1.0F, false, 2, null);
                // dirty << 3 moves selectedCountryCode's slot (0x70) to 0x380 and
                // onCountrySelected's (0x1c00) to 0xe000, which, by the parameter order, are
                // CountryListBox's preselectedCode and onCountrySelected slots. 0x1000 fills the
                // rows slot with a fixed value. defaults 0 keeps listModifier.
                int shifted = dirty << 3;
                CountryListBox(listModifier, showPreselected, selectedCountryCode, rows, onCountrySelected, composer,
                        shifted & 0x380 | 0x1000 | shifted & 0xe000, 0);
                composer.S();
            }
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 restartScope = composer.j();
        if (restartScope != null) {
            final class _CountrySheet$4 extends yp3 implements is2 {
                final iz0 $this_CountrySheet;
                final String $selectedCountryCode;
                final sr2<dt7> $onDismiss;
                final ur2<String, dt7> $onCountrySelected;
                final int $$changed;

                public _CountrySheet$4(iz0 columnScope, String selectedCountryCode, sr2<dt7> onDismiss,
                        ur2<? super String, dt7> onCountrySelected, int changed) {
                    super(2);
                    $this_CountrySheet = columnScope;
                    $selectedCountryCode = selectedCountryCode;
                    $onDismiss = onDismiss;
                    $onCountrySelected = (ur2<String, dt7>) onCountrySelected;
                    $$changed = changed;
                }

                public final void invoke(p31 composer, int force) {
                    QuestionnaireCountrySelectKt.CountrySheet($this_CountrySheet, $selectedCountryCode, $onDismiss,
                            $onCountrySelected, composer, b16.a($$changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            restartScope.a(new _CountrySheet$4(columnScope, selectedCountryCode, onDismiss, onCountrySelected,
                    changed));
        }
    }

    /**
     * Reads the search text through getValue. It is called several times per pass, and every
     * derived value goes through it.
     */
    private static final String CountrySheet$lambda$8(wm4<String> searchText) {
        return searchText.getValue();
    }

    /**
     * Writes the search text through setValue. It is called from the setter lambda with each new
     * field value.
     */
    private static final void CountrySheet$lambda$9(wm4<String> searchText, String value) {
        searchText.setValue(value);
    }

    /**
     * Message shown when the query matches nothing: a column with ip.a.b() and alignments.g()
     * holding the questionnaire_no_results string in the surface1 color. The column modifier adds
     * e.k with jv1.s(32.0F) to the caller's modifier.
     */
    private static final void EmptyResults(xh4 modifier, p31 parentComposer, int changed, int defaults) {
        p31 composer = parentComposer.g(1799769534);
        // With defaults bit 0 set, dirty gets changed | 6 and the caller's modifier is not
        // checked. The swap to xh4.a_4 happens only after the skip test, so a skipped pass leaves
        // actualModifier as passed.
        int modifierDefault = defaults & 1;
        int dirty;
        xh4 actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            actualModifier = modifier;
            dirty = (composer.T(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        // The test is (dirty & 0xb) == 2 together with composer.h(). With the default bit set,
        // changed | 6 satisfies it whenever the caller left bits 0 and 3 clear.
        if ((dirty & 0xb) == 2 && composer.h()) {
            composer.K();
        } else {
            if (modifierDefault != 0) {
                actualModifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(1799769534, dirty, -1,
                        "me.didit.sdk.features.questionnaire.components.inputs.EmptyResults (QuestionnaireCountrySelect.kt:324)");
            }
            xh4 columnModifier = e.k(f.h(actualModifier, 0.0F, 1, null), jv1.s(32.0F), 0.0F, 2, null);
            e9.b horizontalAlignment = e9.a_4.g();
            ip.f arrangement = ip.a.b();
            composer.A(-483455358);
            g74 columnPolicy = gz0.a(arrangement, horizontalAlignment, composer, 54);
            composer.A(-1323940314);
            int columnKeyHash = s21.a(composer, 0);
            i51 columnLocals = composer.p();
            l31.a uiNode = l31.u;
            sr2<l31> columnFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(columnModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(columnFactory);
            } else {
                composer.q();
            }
            p31 columnUpdater = du7.a(composer);
            du7.b(columnUpdater, columnPolicy, uiNode.c());
            du7.b(columnUpdater, columnLocals, uiNode.e());
            is2 columnSetKeyHash = uiNode.b();
            if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnKeyHash)) {
                columnUpdater.r(columnKeyHash);
                columnUpdater.w(columnKeyHash, columnSetKeyHash);
            }
            columnContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            jz0 columnScope = jz0.a;
            String message = m47.a(me.didit.sdk.R.string.questionnaire_no_results, composer, 0);
            long surface1 = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
            long fontSize = si7.f(16);
            long lineHeight = si7.f(24);
            cp2 fontWeight = cp2.b.b();
            // messageStyle is built on every pass, unlike the static styles, using the same mi7
            // positions as CountryRowTextStyle: 16 and 24 with weight cp2.b.b().
            mi7 messageStyle = new mi7(0L, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646137, null);
            wg7.b(message, null, surface1, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    messageStyle, composer, 0, 0, 65530);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 restartScope = composer.j();
        if (restartScope != null) {
            final class _EmptyResults$2 extends yp3 implements is2 {
                final xh4 $modifier;
                final int $$changed;
                final int $$default;

                public _EmptyResults$2(xh4 modifier, int changed, int defaults) {
                    super(2);
                    $modifier = modifier;
                    $$changed = changed;
                    $$default = defaults;
                }

                public final void invoke(p31 composer, int force) {
                    QuestionnaireCountrySelectKt.EmptyResults($modifier, composer, b16.a($$changed | 1), $$default);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            restartScope.a(new _EmptyResults$2(actualModifier, changed, defaults));
        }
    }

    /**
     * Public entry point. An empty selectedCountryCode means nothing is chosen yet. The shown code
     * lives in no local state: a pick only calls onCountryChange, so the caller must pass the new
     * code back in for the trigger to show it.
     */
    public static final void QuestionnaireCountrySelect(QuestionnaireQuestion question, String selectedCountryCode,
            ur2<? super String, dt7> onCountryChange, p31 parentComposer, int changed) {
        p31 composer = parentComposer.g(-1711859038);
        if (a41.N()) {
            a41.V(-1711859038, changed, -1,
                    "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelect (QuestionnaireCountrySelect.kt:115)");
        }
        // showSheet starts as false and is kept across passes. It is the one state shared by
        // openSheet, the dismiss handlers and the selection handler.
        composer.A(1876182032);
        Object showSheetState = composer.B();
        p31.a composerCompanion = p31.a_4;
        if (showSheetState == composerCompanion.a()) {
            showSheetState = bw6.j(Boolean.FALSE, null, 2, null);
            composer.r(showSheetState);
        }
        wm4 showSheet = (wm4) showSheetState;
        composer.S();
        String countryName;
        // CountryUtils is consulted only for a non-empty code. An empty code goes straight to the
        // placeholder chain further down.
        if (selectedCountryCode.length() > 0) {
            countryName = CountryUtils.INSTANCE.getCountryName(selectedCountryCode);
        } else {
            countryName = null;
        }
        qa6 triggerButtonRadius = getTriggerButtonRadius(composer, 0);
        xh4.a modifierCompanion = xh4.a_4;
        xh4 clipped = zu0.a(f.i(f.h(modifierCompanion, 0.0F, 1, null), jv1.s(48.0F)), triggerButtonRadius);
        ThemeManager manager = ThemeManager.INSTANCE;
        xh4 background = a.d(clipped, manager.getSurface2_0d7_KjU(), null, 2, null);
        composer.A(1876182432);
        // openSheet captures only showSheet, so it is built once, when the slot is empty, and
        // never rebuilt.
        Object openSheetState = composer.B();
        if (openSheetState == composerCompanion.a()) {
            final class _QuestionnaireCountrySelect$1$1 extends yp3 implements sr2 {
                final wm4<Boolean> $showSheet$delegate;

                public _QuestionnaireCountrySelect$1$1(wm4<Boolean> showSheet) {
                    super(0);
                    $showSheet$delegate = showSheet;
                }

                public final void invoke_2() {
                    QuestionnaireCountrySelectKt.QuestionnaireCountrySelect$lambda$2($showSheet$delegate, true);
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return dt7.a;
                }
            }
            openSheetState = new _QuestionnaireCountrySelect$1$1(showSheet);
            composer.r(openSheetState);
        }
        sr2 openSheet = (sr2) openSheetState;
        composer.S();
        // Trigger modifier order, innermost first: f.h, f.i(jv1.s(48.0F)), zu0.a with the trigger
        // radius, surface2 fill, the click bound to openSheet, then e.l with 16, 8, 8, 8.
        xh4 triggerModifier = e.l(androidx.compose.foundation.b.d(background, false, null, null, openSheet, 7, null),
                jv1.s(16.0F), jv1.s(8.0F), jv1.s(8.0F), jv1.s(8.0F));
        e9.a alignments = e9.a_4;
        e9.c outerAlignment = alignments.i();
        composer.A(693286680);
        ip arrangements = ip.a;
        // The outer row uses arrangements.f() and holds the inner row, a f.w(jv1.s(16.0F)) spacer
        // and the chevron icon. The inner row gets za6.b with 1.0F on the outer scope.
        g74 outerPolicy = xa6.b(arrangements.f(), outerAlignment, composer, 48);
        composer.A(-1323940314);
        int outerKeyHash = s21.a(composer, 0);
        i51 outerLocals = composer.p();
        l31.a uiNode = l31.u;
        sr2<l31> outerFactory = uiNode.a();
        ks2<rt6<l31>, p31, Integer, dt7> outerContent = wq3.a(triggerModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(outerFactory);
        } else {
            composer.q();
        }
        p31 outerUpdater = du7.a(composer);
        du7.b(outerUpdater, outerPolicy, uiNode.c());
        du7.b(outerUpdater, outerLocals, uiNode.e());
        is2 outerSetKeyHash = uiNode.b();
        if (outerUpdater.e() || !tj3.a(outerUpdater.B(), outerKeyHash)) {
            outerUpdater.r(outerKeyHash);
            outerUpdater.w(outerKeyHash, outerSetKeyHash);
        }
        outerContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        za6 outerScope = bb6.a;
        xh4 innerModifier = za6.b(outerScope, modifierCompanion, 1.0F, false, 2, null);
        e9.c innerAlignment = alignments.i();
        ip.f innerArrangement = arrangements.n(jv1.s(12.0F));
        composer.A(693286680);
        g74 innerPolicy = xa6.b(innerArrangement, innerAlignment, composer, 54);
        composer.A(-1323940314);
        int innerKeyHash = s21.a(composer, 0);
        i51 innerLocals = composer.p();
        sr2<l31> innerFactory = uiNode.a();
        ks2<rt6<l31>, p31, Integer, dt7> innerContent = wq3.a(innerModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(innerFactory);
        } else {
            composer.q();
        }
        p31 innerUpdater = du7.a(composer);
        du7.b(innerUpdater, innerPolicy, uiNode.c());
        du7.b(innerUpdater, innerLocals, uiNode.e());
        is2 innerSetKeyHash = uiNode.b();
        if (innerUpdater.e() || !tj3.a(innerUpdater.B(), innerKeyHash)) {
            innerUpdater.r(innerKeyHash);
            innerUpdater.w(innerKeyHash, innerSetKeyHash);
        }
        innerContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        composer.A(-2022244401);
        // The flag appears only for a non-empty code. changed >> 3 & 0xe passes
        // selectedCountryCode's slot (0x70) as the flag view's first slot.
        if (selectedCountryCode.length() > 0) {
            RemoteFlagViewKt.RemoteFlagView_uFdPcIQ(selectedCountryCode, jv1.s(20.0F), null, composer,
                    changed >> 3 & 0xe | 0x30, 4);
        }
        composer.S();
        // Label fallback: the CountryUtils name, then question.getPlaceholder(), then the
        // questionnaire_placeholder_country string. A non-empty code whose lookup returns null
        // also falls through to the placeholder.
        if (countryName == null) {
            countryName = question.getPlaceholder();
        }
        composer.A(-2022244226);
        String label = countryName == null
                ? m47.a(me.didit.sdk.R.string.questionnaire_placeholder_country, composer, 0)
                : countryName;
        composer.S();
        mi7 triggerLabelStyle = getTriggerLabelStyle(composer, 0);
        int overflow = nh7.a.b();
        // The label text gets outerScope.a with 1.0F and false, overflow from nh7.a.b() and the
        // trigger label style, which is recomputed from the theme on this pass.
        wg7.b(label, outerScope.a(modifierCompanion, 1.0F, false), 0L, 0L, null, null, null, 0L, null, null, 0L,
                overflow, false, 1, 0, null, triggerLabelStyle, composer, 0, 3120, 55292);
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        by6.a(f.w(modifierCompanion, jv1.s(16.0F)), composer, 6);
        ec3 chevron = po3.a(h83.a.a);
        long pillText = manager.getPillText_0d7_KjU();
        f83.a(chevron, null, f.r(modifierCompanion, jv1.s(16.0F)), pillText, composer, 432, 0);
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        // The sheet branch is composed only while showSheet is true. Once it turns false
        // CountrySheet leaves composition, its remembered search text is dropped, and the next
        // opening starts from "".
        if (QuestionnaireCountrySelect$lambda$1(showSheet)) {
            composer.A(1876183658);
            Object dismissState = composer.B();
            if (dismissState == composerCompanion.a()) {
                final class _QuestionnaireCountrySelect$3$1 extends yp3 implements sr2 {
                    final wm4<Boolean> $showSheet$delegate;

                    public _QuestionnaireCountrySelect$3$1(wm4<Boolean> showSheet) {
                        super(0);
                        $showSheet$delegate = showSheet;
                    }

                    public final void invoke_2() {
                        QuestionnaireCountrySelectKt.QuestionnaireCountrySelect$lambda$2($showSheet$delegate, false);
                    }

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return dt7.a;
                    }
                }
                dismissState = new _QuestionnaireCountrySelect$3$1(showSheet);
                composer.r(dismissState);
            }
            sr2 dismiss = (sr2) dismissState;
            composer.S();
            final class _QuestionnaireCountrySelect$4 extends yp3 implements ks2 {
                final String $selectedCountryCode;
                final ur2<String, dt7> $onCountryChange;
                final wm4<Boolean> $showSheet$delegate;

                public _QuestionnaireCountrySelect$4(String selectedCountryCode,
                        ur2<? super String, dt7> onCountryChange, wm4<Boolean> showSheet) {
                    super(3);
                    $selectedCountryCode = selectedCountryCode;
                    $onCountryChange = (ur2<String, dt7>) onCountryChange;
                    $showSheet$delegate = showSheet;
                }

                /**
                 * The sheetScope slot is set to 4 or 2 from composer.T. With mask 0x5b, the value
                 * 18 = 2 + 16 means both slots are unreported, and with sheetComposer.h() true the
                 * content is skipped.
                 */
                public final void invoke(iz0 sheetScope, p31 sheetComposer, int sheetChanged) {
                    if ((sheetChanged & 0xe) == 0) {
                        sheetChanged |= sheetComposer.T(sheetScope) ? 4 : 2;
                    }
                    if ((sheetChanged & 0x5b) == 18 && sheetComposer.h()) {
                        sheetComposer.K();
                        return;
                    }
                    if (a41.N()) {
                        a41.V(770034233, sheetChanged, -1,
                                "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelect.<anonymous> (QuestionnaireCountrySelect.kt:163)");
                    }
                    String code = $selectedCountryCode;
                    sheetComposer.A(-1038844844);
                    wm4<Boolean> dismissSheetState = $showSheet$delegate;
                    Object onDismissState = sheetComposer.B();
                    p31.a composerCompanion = p31.a_4;
                    if (onDismissState == composerCompanion.a()) {
                        onDismissState = new QuestionnaireCountrySelectKt$QuestionnaireCountrySelect$4$1$1(dismissSheetState);
                        sheetComposer.r(onDismissState);
                    }
                    sr2 onDismiss = (sr2) onDismissState;
                    sheetComposer.S();
                    sheetComposer.A(-1038844785);
                    // The selection handler is rebuilt whenever composer.D reports a different
                    // onCountryChange. The dismiss handler above captures only state, so it is
                    // built once.
                    boolean callbackChanged = sheetComposer.D($onCountryChange);
                    ur2<String, dt7> onChange = $onCountryChange;
                    wm4<Boolean> selectSheetState = $showSheet$delegate;
                    Object onSelectState = sheetComposer.B();
                    if (callbackChanged || onSelectState == composerCompanion.a()) {
                        onSelectState = new QuestionnaireCountrySelectKt$QuestionnaireCountrySelect$4$2$1(onChange, selectSheetState);
                        sheetComposer.r(onSelectState);
                    }
                    ur2 onSelect = (ur2) onSelectState;
                    sheetComposer.S();
                    // sheetChanged & 0xe keeps sheetScope's slot, and 0x180 fills the onDismiss
                    // slot so CountrySheet makes no composer.D call for it.
                    QuestionnaireCountrySelectKt.CountrySheet(sheetScope, code, onDismiss, onSelect, sheetComposer,
                            sheetChanged & 0xe | 0x180);
                    if (a41.N()) {
                        a41.U();
                    }
                }

                @Override
                public Object invoke(Object sheetScope, Object sheetComposer, Object sheetChanged) {
                    invoke((iz0) sheetScope, (p31) sheetComposer, ((Number) sheetChanged).intValue());
                    return dt7.a;
                }
            }
            // dismiss is the sheet's first argument and the background theme color its third. The
            // content lambda is passed through i21.b with the same number that a41.V receives
            // inside it.
            SdkBottomSheetKt.SdkBottomSheet_FU0evQE(dismiss, null, manager.getBackground_0d7_KjU(), null, 0.0F,
                    (ks2) i21.b(composer, 770034233, true,
                    new _QuestionnaireCountrySelect$4(selectedCountryCode, onCountryChange, showSheet)),
                    composer, 196614, 26);
        }
        if (a41.N()) {
            a41.U();
        }
        hi6 restartScope = composer.j();
        if (restartScope != null) {
            final class _QuestionnaireCountrySelect$5 extends yp3 implements is2 {
                final QuestionnaireQuestion $question;
                final String $selectedCountryCode;
                final ur2<String, dt7> $onCountryChange;
                final int $$changed;

                public _QuestionnaireCountrySelect$5(QuestionnaireQuestion question, String selectedCountryCode,
                        ur2<? super String, dt7> onCountryChange, int changed) {
                    super(2);
                    $question = question;
                    $selectedCountryCode = selectedCountryCode;
                    $onCountryChange = (ur2<String, dt7>) onCountryChange;
                    $$changed = changed;
                }

                public final void invoke(p31 composer, int force) {
                    QuestionnaireCountrySelectKt.QuestionnaireCountrySelect($question, $selectedCountryCode,
                            $onCountryChange, composer, b16.a($$changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            restartScope.a(new _QuestionnaireCountrySelect$5(question, selectedCountryCode, onCountryChange,
                    changed));
        }
    }

    private static final boolean QuestionnaireCountrySelect$lambda$1(wm4<Boolean> showSheet) {
        return showSheet.getValue().booleanValue();
    }

    /**
     * Package-visible because the dismiss and selection handler classes in their own files call
     * it. Every open and close of the sheet goes through this setter.
     */
    static final void QuestionnaireCountrySelect$lambda$2(wm4<Boolean> showSheet, boolean visible) {
        showSheet.setValue(visible);
    }

    /**
     * Search input. A row holds a jv1.s(36.0F) box with a search icon, a f.w(jv1.s(4.0F)) spacer
     * and an f30.b field bound to value and onValueChange. The field uses a pill-text copy of
     * CountryRowTextStyle and a cursor brush from the button1 color. The placeholder comes from
     * the decoration lambda.
     */
    private static final void SearchField(String value, ur2<? super String, dt7> onValueChange, p31 parentComposer,
            int changed) {
        p31 composer = parentComposer.g(-486589128);
        int dirty;
        // value's slot (0xe) is set to 4 or 2 by composer.T and onValueChange's slot (0x70) to 32
        // or 16 by composer.D. The value 18 = 2 + 16 under mask 0x5b lets composer.h() skip the
        // field.
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.T(value) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.D(onValueChange) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.h()) {
            composer.K();
        } else {
            if (a41.N()) {
                a41.V(-486589128, dirty, -1,
                        "me.didit.sdk.features.questionnaire.components.inputs.SearchField (QuestionnaireCountrySelect.kt:277)");
            }
            qa6 panelInnerRadius = getPanelInnerRadius(composer, 0);
            xh4.a modifierCompanion = xh4.a_4;
            xh4 clipped = zu0.a(e.k(f.h(modifierCompanion, 0.0F, 1, null), jv1.s(32.0F), 0.0F, 2, null),
                    panelInnerRadius);
            ThemeManager manager = ThemeManager.INSTANCE;
            // Field modifier order, innermost first: f.h, e.k with jv1.s(32.0F), zu0.a with the
            // panel shape, a.c with surface2 and that shape, b50.f with jv1.s(2.0F), surface2 and
            // the shape, then e.i with jv1.s(4.0F).
            xh4 fieldModifier = e.i(b50.f(a.c(clipped, manager.getSurface2_0d7_KjU(), panelInnerRadius), jv1.s(2.0F),
                    manager.getSurface2_0d7_KjU(), panelInnerRadius), jv1.s(4.0F));
            e9.a alignments = e9.a_4;
            e9.c rowAlignment = alignments.i();
            composer.A(693286680);
            g74 rowPolicy = xa6.b(ip.a.f(), rowAlignment, composer, 48);
            composer.A(-1323940314);
            int rowKeyHash = s21.a(composer, 0);
            i51 rowLocals = composer.p();
            l31.a uiNode = l31.u;
            sr2<l31> rowFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(fieldModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(rowFactory);
            } else {
                composer.q();
            }
            p31 rowUpdater = du7.a(composer);
            du7.b(rowUpdater, rowPolicy, uiNode.c());
            du7.b(rowUpdater, rowLocals, uiNode.e());
            is2 rowSetKeyHash = uiNode.b();
            if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowKeyHash)) {
                rowUpdater.r(rowKeyHash);
                rowUpdater.w(rowKeyHash, rowSetKeyHash);
            }
            rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            xh4 iconBoxModifier = f.r(modifierCompanion, jv1.s(36.0F));
            e9 iconAlignment = alignments.e();
            composer.A(733328855);
            g74 iconBoxPolicy = x50.j(iconAlignment, false, composer, 6);
            composer.A(-1323940314);
            int iconBoxKeyHash = s21.a(composer, 0);
            i51 iconBoxLocals = composer.p();
            sr2<l31> iconBoxFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> iconBoxContent = wq3.a(iconBoxModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(iconBoxFactory);
            } else {
                composer.q();
            }
            p31 iconBoxUpdater = du7.a(composer);
            du7.b(iconBoxUpdater, iconBoxPolicy, uiNode.c());
            du7.b(iconBoxUpdater, iconBoxLocals, uiNode.e());
            is2 iconBoxSetKeyHash = uiNode.b();
            if (iconBoxUpdater.e() || !tj3.a(iconBoxUpdater.B(), iconBoxKeyHash)) {
                iconBoxUpdater.r(iconBoxKeyHash);
                iconBoxUpdater.w(iconBoxKeyHash, iconBoxSetKeyHash);
            }
            iconBoxContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            b iconBoxScope = b.a;
            ec3 searchIcon = pj6.a(h83.a.a);
            long surface1 = manager.getSurface1_0d7_KjU();
            f83.a(searchIcon, null, f.r(modifierCompanion, jv1.s(20.0F)), surface1, composer, 432, 0);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            by6.a(f.w(modifierCompanion, jv1.s(4.0F)), composer, 6);
            mi7 fieldTextStyle = mi7.c(CountryRowTextStyle, manager.getPillText_0d7_KjU(), 0L, null, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777214, null);
            nx6 cursorBrush = new nx6(manager.getButton1_0d7_KjU(), null);
            // Draws the placeholder behind the inner text field while the value is empty.
            final class _SearchField$1$2 extends yp3 implements ks2 {
                final String $value;

                public _SearchField$1$2(String value) {
                    super(3);
                    $value = value;
                }

                public final void invoke(is2<? super p31, ? super Integer, dt7> innerTextField, p31 boxComposer,
                        int boxChanged) {
                    // The innerTextField slot is set to 4 or 2 by composer.D. The skip test uses
                    // the same 0x5b and 18 pair as SearchField.
                    if ((boxChanged & 0xe) == 0) {
                        boxChanged |= boxComposer.D(innerTextField) ? 4 : 2;
                    }
                    if ((boxChanged & 0x5b) == 18 && boxComposer.h()) {
                        boxComposer.K();
                        return;
                    }
                    if (a41.N()) {
                        a41.V(-1168648694, boxChanged, -1,
                                "me.didit.sdk.features.questionnaire.components.inputs.SearchField.<anonymous>.<anonymous> (QuestionnaireCountrySelect.kt:309)");
                    }
                    CharSequence text = $value;
                    boxComposer.A(733328855);
                    xh4.a boxModifier = xh4.a_4;
                    g74 boxPolicy = x50.j(e9.a_4.o(), false, boxComposer, 0);
                    boxComposer.A(-1323940314);
                    int boxKeyHash = s21.a(boxComposer, 0);
                    i51 boxLocals = boxComposer.p();
                    l31.a boxNode = l31.u;
                    sr2<l31> boxFactory = boxNode.a();
                    ks2<rt6<l31>, p31, Integer, dt7> boxContent = wq3.a(boxModifier);
                    if (boxComposer.i() == null) {
                        s21.d();
                    }
                    boxComposer.H();
                    if (boxComposer.e()) {
                        boxComposer.E(boxFactory);
                    } else {
                        boxComposer.q();
                    }
                    p31 boxUpdater = du7.a(boxComposer);
                    du7.b(boxUpdater, boxPolicy, boxNode.c());
                    du7.b(boxUpdater, boxLocals, boxNode.e());
                    is2 boxSetKeyHash = boxNode.b();
                    if (boxUpdater.e() || !tj3.a(boxUpdater.B(), boxKeyHash)) {
                        boxUpdater.r(boxKeyHash);
                        boxUpdater.w(boxKeyHash, boxSetKeyHash);
                    }
                    boxContent.invoke(rt6.a(rt6.b(boxComposer)), boxComposer, 0);
                    boxComposer.A(2058660585);
                    b boxScope = b.a;
                    boxComposer.A(680040840);
                    // text is the value captured when this lambda was built, not read from
                    // searchText. The placeholder therefore follows whatever value SearchField
                    // received on that pass.
                    if (text.length() == 0) {
                        wg7.b(m47.a(me.didit.sdk.R.string.questionnaire_country_search, boxComposer, 0), null, 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                mi7.c(QuestionnaireCountrySelectKt.CountryRowTextStyle,
                                ThemeManager.INSTANCE.getPlaceholder_0d7_KjU(), 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                                16777214, null), boxComposer, 0, 0, 65534);
                    }
                    boxComposer.S();
                    // innerTextField is invoked after the optional placeholder, inside the same
                    // box; leaving this call out would leave the decoration without the editable
                    // field. Its flags keep only the 0xe slot.
                    innerTextField.invoke(boxComposer, boxChanged & 0xe);
                    boxComposer.S();
                    boxComposer.u();
                    boxComposer.S();
                    boxComposer.S();
                    if (a41.N()) {
                        a41.U();
                    }
                }

                @Override
                public Object invoke(Object innerTextField, Object boxComposer, Object boxChanged) {
                    invoke((is2) innerTextField, (p31) boxComposer, ((Number) boxChanged).intValue());
                    return dt7.a;
                }
            }
            // Flags passed: 0x6000000 plus value's (0xe) and onValueChange's (0x70) slots
            // unchanged, matching their first and second positions in f30.b. The decoration lambda
            // is rebuilt through i21.b with the current value.
            f30.b(value, onValueChange, za6.b(rowScope, modifierCompanion, 1.0F, false, 2, null), false, false,
                    fieldTextStyle, null, null, true, 0, 0, null, null, null, cursorBrush,
                    (ks2) i21.b(composer, -1168648694, true, new _SearchField$1$2(value)), composer,
                    0x6000000 | dirty & 0xe | dirty & 0x70, 196608, 16088);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 restartScope = composer.j();
        if (restartScope != null) {
            final class _SearchField$2 extends yp3 implements is2 {
                final String $value;
                final ur2<String, dt7> $onValueChange;
                final int $$changed;

                public _SearchField$2(String value, ur2<? super String, dt7> onValueChange, int changed) {
                    super(2);
                    $value = value;
                    $onValueChange = (ur2<String, dt7>) onValueChange;
                    $$changed = changed;
                }

                public final void invoke(p31 composer, int force) {
                    QuestionnaireCountrySelectKt.SearchField($value, $onValueChange, composer, b16.a($$changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            restartScope.a(new _SearchField$2(value, onValueChange, changed));
        }
    }

    /**
     * Reads surface1 from ThemeManager on every call, between composer.A(1211045498) and
     * composer.S(). It must be called from inside a composition, since it takes the composer.
     */
    private static final long getGrabberColor(p31 composer, int changed) {
        composer.A(1211045498);
        if (a41.N()) {
            a41.V(1211045498, changed, -1,
                    "me.didit.sdk.features.questionnaire.components.inputs.<get-GrabberColor> (QuestionnaireCountrySelect.kt:97)");
        }
        long surface1 = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
        if (a41.N()) {
            a41.U();
        }
        composer.S();
        return surface1;
    }

    /**
     * Builds the row and search-field shape from ra6.c applied to the theme button radius. It is
     * built anew on each call, so a radius change in ThemeManager shows on the next pass.
     */
    private static final qa6 getPanelInnerRadius(p31 composer, int changed) {
        composer.A(561345246);
        if (a41.N()) {
            a41.V(561345246, changed, -1,
                    "me.didit.sdk.features.questionnaire.components.inputs.<get-PanelInnerRadius> (QuestionnaireCountrySelect.kt:61)");
        }
        qa6 shape = ra6.c(ThemeManager.INSTANCE.getRadiusButton_D9Ej5fM());
        if (a41.N()) {
            a41.U();
        }
        composer.S();
        return shape;
    }

    /**
     * Builds the trigger shape from the same ra6.c and button-radius call as getPanelInnerRadius,
     * so the trigger and the rows follow one theme value.
     */
    private static final qa6 getTriggerButtonRadius(p31 composer, int changed) {
        composer.A(-636392890);
        if (a41.N()) {
            a41.V(-636392890, changed, -1,
                    "me.didit.sdk.features.questionnaire.components.inputs.<get-TriggerButtonRadius> (QuestionnaireCountrySelect.kt:64)");
        }
        qa6 shape = ra6.c(ThemeManager.INSTANCE.getRadiusButton_D9Ej5fM());
        if (a41.N()) {
            a41.U();
        }
        composer.S();
        return shape;
    }

    /**
     * Copies DiditTypography's body style with the pill-text theme color in the second position.
     * It is built anew on each call, unlike the static styles.
     */
    private static final mi7 getTriggerLabelStyle(p31 composer, int changed) {
        composer.A(1578626043);
        if (a41.N()) {
            a41.V(1578626043, changed, -1,
                    "me.didit.sdk.features.questionnaire.components.inputs.<get-TriggerLabelStyle> (QuestionnaireCountrySelect.kt:70)");
        }
        mi7 style = mi7.c(DiditTypography.INSTANCE.getBody(), ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0L, null,
                null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
                null, 16777214, null);
        if (a41.N()) {
            a41.U();
        }
        composer.S();
        return style;
    }
}
