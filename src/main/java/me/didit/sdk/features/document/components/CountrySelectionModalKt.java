/*
 * Shows a country picker in SdkBottomSheet: a header with a drag handle, close button and title, a
 * search field, and then either a scrolling country list or one of two empty-state messages.
 * CountrySelectionModal keeps the search text as remembered state and derives the displayed list
 * from it, the full list and the optional preselected country; SheetContent reads both to choose
 * the view. Typing flows through SearchTextChangeHandler back into that state, which refreshes the
 * derived list. A tap on any row runs CountrySelectHandler, which calls onCountrySelected and then
 * onDismiss. Each composable registers a Restart object that runs it again with its arguments.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;
import androidx.compose.ui.graphics.c;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.didit.sdk.models.Country;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.components.SdkBottomSheetKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.bw6;
import unnamed.by6;
import unnamed.c15;
import unnamed.c81;
import unnamed.c83;
import unnamed.dt6;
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
import unnamed.lv3;
import unnamed.m47;
import unnamed.mi7;
import unnamed.ms2;
import unnamed.mv0;
import unnamed.mv3;
import unnamed.nx6;
import unnamed.p31;
import unnamed.pj6;
import unnamed.pw1;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sb8;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.u60;
import unnamed.ur2;
import unnamed.uu3;
import unnamed.wg7;
import unnamed.wm4;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.xr3;
import unnamed.y07;
import unnamed.yp3;
import unnamed.z50;
import unnamed.za6;
import unnamed.zu0;

public final class CountrySelectionModalKt {

    /**
     * Entry point for the picker. countries is the full list, selectedCountry is forwarded to
     * CountryList, and preselectedCountry is pinned above the list while the search text is empty.
     * Bits of i carry per-argument change information and i2 marks defaulted arguments; only
     * preselectedCountry can be defaulted here. Neither callback is called directly by this
     * method: onDismiss goes to the sheet, the header and CountrySelectHandler, and
     * onCountrySelected only reaches CountrySelectHandler.
     */
    public static final void CountrySelectionModal(List<Country> countries, Country selectedCountry, Country preselectedCountry,
            ur2<? super Country, dt7> onCountrySelected, sr2<dt7> onDismiss, p31 p31Var, int i, int i2) {
        p31 pVarG = p31Var.g(-933854149);
        // When bit 4 of i2 is set, the passed preselectedCountry is ignored and null is used, so a
        // call with i2 = 4 behaves as if no country were preselected; country2 holds the result
        // for the rest of the method.
        Country country2 = (i2 & 4) != 0 ? null : preselectedCountry;
        if (a41.N()) {
            a41.V(-933854149, i, -1, "me.didit.sdk.features.document.components.CountrySelectionModal (CountrySelectionModal.kt:75)");
        }
        // Remembered search text
        pVarG.A(-593408952);
        // The search state is built only once. B() returns the earlier object on later runs, and
        // only when it is the aVar.a() marker is a new holder created with an empty string and
        // stored through r(). SearchTextChangeHandler and the derived list both capture this same
        // wm4Var, so a change made through one is seen by the other.
        Object objY = pVarG.B();
        p31.a aVar = p31.a_4;
        if (objY == aVar.a()) {
            objY = bw6.j("", null, 2, null);
            pVarG.r(objY);
        }
        wm4 wm4Var = (wm4) objY;
        pVarG.S();
        // The current text is read here, before the key check, so a change in the search text
        // counts as a changed key for the derived list below.
        String strCountrySelectionModal$lambda$1 = CountrySelectionModal$lambda$1(wm4Var);
        pVarG.A(-593408845);
        // zT is true when T reports a change in the search text or the countries list, or when the
        // bits of i together with T mark the preselected country as changed. With zT false and a
        // value already cached, the earlier derived-list object is reused; otherwise a new
        // DisplayedCountriesCalculation is built around the current arguments.
        boolean zT = pVarG.T(strCountrySelectionModal$lambda$1) | pVarG.T(countries)
                | (((i & 896) ^ 384) > 256 && pVarG.T(country2) || (i & 384) == 256);
        Object objY2 = pVarG.B();
        if (zT || objY2 == aVar.a()) {
            // Countries matching the search; without a search the preselected country is left out, as it is listed on its own
            final class DisplayedCountriesCalculation extends yp3<List<? extends Country>>
                    implements sr2<List<? extends Country>> {
                final List<Country> $countries;
                final Country $preselectedCountry;
                final wm4<String> $searchText$delegate;

                public DisplayedCountriesCalculation(List<Country> countriesArg, Country preselectedArg,
                        wm4<String> searchTextArg) {
                    super(0);
                    $countries = countriesArg;
                    $preselectedCountry = preselectedArg;
                    $searchText$delegate = searchTextArg;
                }

                @Override
                public final List<Country> invoke() {
                    List<Country> list;
                    // The text is read through the shared holder on every invoke rather than
                    // captured once, so each call reflects the latest search. Empty text keeps the
                    // caller's own list object; any other text hands the filtering to
                    // Country.Companion.search over the whole list.
                    if (CountrySelectionModalKt.CountrySelectionModal$lambda$1($searchText$delegate).length() == 0) {
                        list = $countries;
                    } else {
                        list = Country.Companion.search(CountrySelectionModalKt.CountrySelectionModal$lambda$1($searchText$delegate),
                                $countries);
                    }
                    // A new list is built only when the text is empty and a preselected country is
                    // given; it drops every item whose getCode() tj3.a pairs with the pinned one.
                    // For countries [ES, FR, DE] with FR preselected, an empty search yields [ES,
                    // DE] and FR is drawn separately at the top. A search for "fr" returns
                    // whatever search gives, which may include FR, since nothing is pinned then.
                    // With no preselected country the original list is returned as is.
                    if (CountrySelectionModalKt.CountrySelectionModal$lambda$1($searchText$delegate).length() == 0) {
                        Country country = $preselectedCountry;
                        if (country != null) {
                            ArrayList<Country> filtered = new ArrayList<>();
                            for (Country item : list) {
                                if (!tj3.a(item.getCode(), country.getCode())) {
                                    filtered.add(item);
                                }
                            }
                            return filtered;
                        }
                    }
                    return list;
                }
            }
            // bw6.d wraps the calculation and the result is cached through r(); later reads go
            // through CountrySelectionModal$lambda$4, which calls getValue() on it.
            objY2 = bw6.d(new DisplayedCountriesCalculation(countries, country2, wm4Var));
            pVarG.r(objY2);
        }
        y07 y07VarD = (y07) objY2;
        pVarG.S();
        final Country country3 = country2;
        // Content for the bottom sheet. It captures the arguments, the search holder and the
        // derived-list holder, and on each run lays out a column of ModalHeader, SearchField and
        // one of three bodies.
        final class SheetContent extends yp3 implements ks2 {
            final sr2<dt7> $onDismiss;
            final List<Country> $countries;
            final Country $preselectedCountry;
            final Country $selectedCountry;
            final ur2<Country, dt7> $onCountrySelected;
            final wm4<String> $searchText$delegate;
            final y07<List<Country>> $displayedCountries$delegate;

            public SheetContent(sr2<dt7> onDismissArg, List<Country> countriesArg, Country preselectedArg,
                    Country selectedArg, ur2<? super Country, dt7> onCountrySelectedArg, wm4<String> searchTextArg,
                    y07<? extends List<Country>> displayedArg) {
                super(3);
                $onDismiss = onDismissArg;
                $countries = countriesArg;
                $preselectedCountry = preselectedArg;
                $selectedCountry = selectedArg;
                $onCountrySelected = (ur2<Country, dt7>) onCountrySelectedArg;
                $searchText$delegate = searchTextArg;
                $displayedCountries$delegate = (y07<List<Country>>) (y07) displayedArg;
            }

            public final void invoke(iz0 sheetScope, p31 p31Var2, int i3) {
                // With the tested bits of i3 equal to 16 and h() true, the body is skipped through
                // K() and the content emitted earlier stays in place.
                if ((i3 & 81) == 16 && p31Var2.h()) {
                    p31Var2.K();
                    return;
                }
                if (a41.N()) {
                    a41.V(597745975, i3, -1, "me.didit.sdk.features.document.components.CountrySelectionModal.<anonymous> (CountrySelectionModal.kt:102)");
                }
                xh4.a companion = xh4.a_4;
                xh4 xh4VarC = sb8.c(f.f(companion, 0.0F, 1, null));
                sr2<dt7> sr2Var = $onDismiss;
                List<Country> list = $countries;
                Country country4 = $preselectedCountry;
                Country country5 = $selectedCountry;
                ur2<Country, dt7> ur2Var = $onCountrySelected;
                wm4<String> wm4Var2 = $searchText$delegate;
                y07<List<Country>> y07Var = $displayedCountries$delegate;
                p31Var2.A(-483455358);
                g74 g74VarA = gz0.a(ip.a.g(), e9.a_4.k(), p31Var2, 0);
                p31Var2.A(-1323940314);
                // This sequence repeats for every layout node in the file. The node is created
                // with E(sr2VarA) when e() is true and q() is used otherwise; g74VarA and i51VarP
                // are then written through du7.b, and the aVar2.b() update runs only when the node
                // is new or the value cached at this slot differs from iA. The H() here is paired
                // with the u() in the closing run at the end of the method.
                int iA = s21.a(p31Var2, 0);
                i51 i51VarP = p31Var2.p();
                l31.a aVar2 = l31.u;
                sr2<l31> sr2VarA = aVar2.a();
                ks2<rt6<l31>, p31, Integer, dt7> ks2VarA = wq3.a(xh4VarC);
                if (p31Var2.i() == null) {
                    s21.d();
                }
                p31Var2.H();
                if (p31Var2.e()) {
                    p31Var2.E(sr2VarA);
                } else {
                    p31Var2.q();
                }
                p31 p31VarA = du7.a(p31Var2);
                du7.b(p31VarA, g74VarA, aVar2.c());
                du7.b(p31VarA, i51VarP, aVar2.e());
                is2 is2VarB = aVar2.b();
                if (p31VarA.e() || !tj3.a(p31VarA.B(), iA)) {
                    p31VarA.r(iA);
                    p31VarA.w(iA, is2VarB);
                }
                // The content from wq3.a is invoked after the node values are written and before
                // the children are emitted. The closing run S, u, S, S undoes A(2058660585), H(),
                // A(-1323940314) and A(-483455358) in reverse order, so adding or removing an
                // opening call needs its partner changed too.
                ks2VarA.invoke(rt6.a(rt6.b(p31Var2)), p31Var2, 0);
                p31Var2.A(2058660585);
                jz0 jz0Var = jz0.a;
                // ModalHeader is called with i2 = 2, so inside it bit 2 is set and the null
                // modifier is replaced by xh4.a_4. The header gets the raw onDismiss, so its close
                // button dismisses without selecting anything.
                CountrySelectionModalKt.ModalHeader(sr2Var, null, p31Var2, 0, 2);
                String strCountrySelectionModal$lambda$12 = CountrySelectionModalKt.CountrySelectionModal$lambda$1(wm4Var2);
                p31Var2.A(-1805514532);
                // The text-change handler is built on the first run only and never rebuilt. That
                // holds because wm4Var2 is the single holder remembered by the outer method and
                // does not change between runs.
                Object objY3 = p31Var2.B();
                p31.a aVar3 = p31.a_4;
                if (objY3 == aVar3.a()) {
                    objY3 = new SearchTextChangeHandler(wm4Var2);
                    p31Var2.r(objY3);
                }
                ur2 ur2VarSearch = (ur2) objY3;
                p31Var2.S();
                // SearchField receives the text read on this run together with the handler. Each
                // keystroke writes through the handler into the holder, which runs this content
                // again with the new text and lets the derived list recompute from it.
                CountrySelectionModalKt.SearchField(strCountrySelectionModal$lambda$12, ur2VarSearch,
                        e.m(e.k(f.h(companion, 0.0F, 1, null), jv1.s(32.0F), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, jv1.s(8.0F), 7,
                        null), p31Var2, 432, 0);
                // Three bodies are possible. An empty countries list always shows NoCountriesView,
                // whatever the search text. Otherwise an empty derived list shows EmptySearchView,
                // unless the search is empty and a preselected country exists. For countries =
                // [FR] with FR preselected and no text, the derived list is empty once FR is
                // removed, yet the list branch is taken so the pinned FR row still appears. With
                // text "xyz" and no match, EmptySearchView is shown even when a country is
                // preselected.
                if (list.isEmpty()) {
                    p31Var2.A(-1805514232);
                    CountrySelectionModalKt.NoCountriesView(iz0.b(jz0Var, companion, 1.0F, false, 2, null), p31Var2, 0, 0);
                    p31Var2.S();
                } else if (CountrySelectionModalKt.CountrySelectionModal$lambda$4(y07Var).isEmpty()
                        && (country4 == null || CountrySelectionModalKt.CountrySelectionModal$lambda$1(wm4Var2).length() != 0)) {
                    p31Var2.A(-1805514045);
                    CountrySelectionModalKt.EmptySearchView(iz0.b(jz0Var, companion, 1.0F, false, 2, null), p31Var2, 0, 0);
                    p31Var2.S();
                } else {
                    p31Var2.A(-1805513922);
                    // The derived list, not the full list, is what CountryList draws below the
                    // pinned row.
                    List listCountrySelectionModal$lambda$4 = CountrySelectionModalKt.CountrySelectionModal$lambda$4(y07Var);
                    // The preselected country is only pinned on top while no search is active
                    Country country6 = CountrySelectionModalKt.CountrySelectionModal$lambda$1(wm4Var2).length() == 0
                            ? country4 : null;
                    p31Var2.A(-1805513647);
                    // D compares the selection and dismiss callbacks with those seen on the last
                    // run. A new CountrySelectHandler is built only when either one changes, and
                    // both the pinned row and the main rows receive this same handler.
                    boolean zT2 = p31Var2.D(ur2Var) | p31Var2.D(sr2Var);
                    Object objY4 = p31Var2.B();
                    if (zT2 || objY4 == aVar3.a()) {
                        objY4 = new CountrySelectHandler(ur2Var, sr2Var);
                        p31Var2.r(objY4);
                    }
                    ur2 ur2VarSelect = (ur2) objY4;
                    p31Var2.S();
                    // selectedCountry goes in as country5 and the pinned country as country6,
                    // which is null while a search is active. The last argument is 0, so no
                    // default bit is set and CountryList uses the modifier built here.
                    CountrySelectionModalKt.CountryList(listCountrySelectionModal$lambda$4, country5, country6, ur2VarSelect,
                            e.k(iz0.b(jz0Var, companion, 1.0F, false, 2, null), jv1.s(32.0F), 0.0F, 2, null), p31Var2, 8, 0);
                    p31Var2.S();
                }
                p31Var2.S();
                p31Var2.u();
                p31Var2.S();
                p31Var2.S();
                if (a41.N()) {
                    a41.U();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                invoke((iz0) obj, (p31) obj2, ((Number) obj3).intValue());
                return dt7.a;
            }
        }
        // The sheet receives onDismiss directly, the background color from ThemeManager and 1.0F.
        // SheetContent is wrapped by i21.b under key 597745975, the same number SheetContent
        // passes to a41.V. The flag argument takes the bits of i shifted down by twelve, masked
        // with 0xe, and adds the fixed 0x36000.
        SdkBottomSheetKt.SdkBottomSheet_FU0evQE(onDismiss, null, ThemeManager.INSTANCE.getBackground_0d7_KjU(), null, 1.0F,
                (ks2) i21.b(pVarG, 597745975, true,
                new SheetContent(onDismiss, countries, country3, selectedCountry, onCountrySelected, wm4Var, y07VarD)),
                pVarG, i >> 12 & 0xe | 0x36000, 10);
        if (a41.N()) {
            a41.U();
        }
        // When j() gives a non-null object, a CountrySelectionModalRestart is handed to it through
        // a(); that object runs this method again with the same arguments.
        hi6 hi6VarJ = pVarG.j();
        if (hi6VarJ != null) {
            final class CountrySelectionModalRestart extends yp3 implements is2 {
                final List<Country> $countries;
                final Country $selectedCountry;
                final Country $preselectedCountry;
                final ur2<Country, dt7> $onCountrySelected;
                final sr2<dt7> $onDismiss;
                final int $$changed;
                final int $$default;

                public CountrySelectionModalRestart(List<Country> countriesArg, Country selectedArg, Country preselectedArg,
                        ur2<? super Country, dt7> onCountrySelectedArg, sr2<dt7> onDismissArg, int changedArg,
                        int defaultArg) {
                    super(2);
                    $countries = countriesArg;
                    $selectedCountry = selectedArg;
                    $preselectedCountry = preselectedArg;
                    $onCountrySelected = (ur2<Country, dt7>) onCountrySelectedArg;
                    $onDismiss = onDismissArg;
                    $$changed = changedArg;
                    $$default = defaultArg;
                }

                /**
                 * b16.a receives the original change flags with bit 1 forced on, and i2 is passed
                 * unchanged. The preselected value passed in is already country3, the defaulted
                 * one, so the second run sees the same null or country either way.
                 */
                public final void invoke(p31 p31Var2, int i3) {
                    CountrySelectionModalKt.CountrySelectionModal($countries, $selectedCountry, $preselectedCountry,
                            $onCountrySelected, $onDismiss, p31Var2, b16.a($$changed | 1), $$default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }
            }
            hi6VarJ.a(new CountrySelectionModalRestart(countries, selectedCountry, country3, onCountrySelected, onDismiss, i, i2));
        }
    }

    /**
     * Reads the search text from the holder. The outer method and the nested classes all read
     * through it, so the text always comes from one place.
     */
    private static final String CountrySelectionModal$lambda$1(wm4<String> wm4Var) {
        return wm4Var.getValue();
    }

    /**
     * Writes new search text into the holder. SearchTextChangeHandler is its only caller here, so
     * typing and the clear button both end up in this method.
     */
    static final void CountrySelectionModal$lambda$2(wm4<String> wm4Var, String it) {
        wm4Var.setValue(it);
    }

    /**
     * Returns the current derived list from its holder, so every caller sees the latest filtered
     * result.
     */
    private static final List<Country> CountrySelectionModal$lambda$4(y07<? extends List<Country>> y07Var) {
        return y07Var.getValue();
    }

    /**
     * Draws the scrolling list: the pinned country first when country2 is non-null, then one row
     * per item of list. A fading bottom edge is shown while the last row is not yet in view. list,
     * country2 and ur2Var all feed ListContent.
     */
    private static final void CountryList(List<Country> list, Country country, Country country2,
            ur2<? super Country, dt7> ur2Var, xh4 xh4Var, p31 p31Var, int i, int i2) {
        p31 pVarG = p31Var.g(97938307);
        // Bit 16 of i2 selects the default modifier xh4.a_4. The caller in this file passes i2 =
        // 0, so its own modifier is used.
        xh4 xh4Var2 = (i2 & 16) != 0 ? xh4.a_4 : xh4Var;
        if (a41.N()) {
            a41.V(97938307, i, -1, "me.didit.sdk.features.document.components.CountryList (CountrySelectionModal.kt:304)");
        }
        // lv3VarC is captured by IsAtBottomCalculation and is also passed to xr3.a below, so the
        // bottom check reads the same object that the list receives.
        lv3 lv3VarC = mv3.c(0, 0, pVarG, 0, 3);
        pVarG.A(-2031377186);
        Object objY = pVarG.B();
        // The bottom check is created only on the first run, with no other key, and keeps the
        // lv3VarC it captured then.
        if (objY == p31.a_4.a()) {
            // True once the last item of the list is visible
            final class IsAtBottomCalculation extends yp3<Boolean> implements sr2<Boolean> {
                final lv3 $listState;

                public IsAtBottomCalculation(lv3 listStateArg) {
                    super(0);
                    $listState = listStateArg;
                }

                @Override
                public final Boolean invoke() {
                    // The index of uu3Var is compared with one less than the count from e(). With
                    // a count of 12, the row must have index 11 for a true result. A null uu3Var
                    // always gives false.
                    uu3 uu3Var = ex0.o0($listState.x().i());
                    int totalCount = $listState.x().e();
                    return uu3Var != null && uu3Var.getIndex() == totalCount - 1;
                }
            }
            objY = bw6.d(new IsAtBottomCalculation(lv3VarC));
            pVarG.r(objY);
        }
        y07 y07Var = (y07) objY;
        pVarG.S();
        pVarG.A(733328855);
        g74 g74VarJ = x50.j(e9.a_4.o(), false, pVarG, 0);
        pVarG.A(-1323940314);
        int iA = s21.a(pVarG, 0);
        i51 i51VarP = pVarG.p();
        l31.a aVar = l31.u;
        sr2<l31> sr2VarA = aVar.a();
        ks2<rt6<l31>, p31, Integer, dt7> ks2VarA = wq3.a(xh4Var2);
        if (pVarG.i() == null) {
            s21.d();
        }
        pVarG.H();
        if (pVarG.e()) {
            pVarG.E(sr2VarA);
        } else {
            pVarG.q();
        }
        p31 p31VarA = du7.a(pVarG);
        du7.b(p31VarA, g74VarJ, aVar.c());
        du7.b(p31VarA, i51VarP, aVar.e());
        is2 is2VarB = aVar.b();
        if (p31VarA.e() || !tj3.a(p31VarA.B(), iA)) {
            p31VarA.r(iA);
            p31VarA.w(iA, is2VarB);
        }
        ks2VarA.invoke(rt6.a(rt6.b(pVarG)), pVarG, 0);
        pVarG.A(2058660585);
        b boxScope = b.a;
        // Builds the list entries whenever xr3.a runs it, from the pinned country, the derived
        // rows and the selection handler fixed when CountryList created it.
        final class ListContent extends yp3 implements ur2 {
            final Country $preselectedCountry;
            final List<Country> $countries;
            final ur2<Country, dt7> $onCountrySelected;

            public ListContent(Country preselectedArg, List<Country> countriesArg,
                    ur2<? super Country, dt7> onCountrySelectedArg) {
                super(1);
                $preselectedCountry = preselectedArg;
                $countries = countriesArg;
                $onCountrySelected = (ur2<Country, dt7>) onCountrySelectedArg;
            }

            public final void invoke(hv3 lazyListScope) {
                // The pinned section adds three entries only when a preselected country is given:
                // a header, the country row and a divider. The header and divider content come
                // from ComposableSingletons$CountrySelectionModalKt. The row's key is
                // "preselected_" plus the code, which differs from the bare code that the main row
                // for that country would use as its key.
                if ($preselectedCountry != null) {
                    ComposableSingletons$CountrySelectionModalKt singletons = ComposableSingletons$CountrySelectionModalKt.INSTANCE;
                    hv3.e(lazyListScope, "preselected_header", null, singletons.getLambda_2$sdk_core_release(), 2, null);
                    hv3.e(lazyListScope, "preselected_" + $preselectedCountry.getCode(), null,
                            i21.c(722090007, true, new PreselectedCountryItemContent($preselectedCountry, $onCountrySelected)),
                            2, null);
                    hv3.e(lazyListScope, "preselected_divider", null, singletons.getLambda_3$sdk_core_release(), 2, null);
                }
                List<Country> items = $countries;
                CountryCodeKeySelector keySelector = CountryCodeKeySelector.INSTANCE;
                ur2<Country, dt7> onSelected = $onCountrySelected;
                ItemsNoTypeSelector contentTypeSelector = ItemsNoTypeSelector.INSTANCE;
                // The main rows are added in one call. The count is the list size, ItemKeySelector
                // turns each index into that country's code, ItemContentTypeSelector gives null
                // for each, and ItemContent draws the row at each index. Two countries with the
                // same code would get the same key.
                lazyListScope.a(items.size(),
                        keySelector != null ? new ItemKeySelector(keySelector, items) : null,
                        new ItemContentTypeSelector(contentTypeSelector, items),
                        (ms2) i21.c(-632812321, true, new ItemContent(items, onSelected)));
            }

            @Override
            public Object invoke(Object obj) {
                invoke((hv3) obj);
                return dt7.a;
            }
        }
        // The fading edge gets 40.0F of fade and is shown only while CountryList$lambda$11 reports
        // false, so it disappears once the last row is in view. Rows are spaced by 2 through
        // ip.a.n. ListContent is rebuilt on every run with the current list, pinned country and
        // handler.
        xr3.a(bottomFadingEdge(f.f(xh4.a_4, 0.0F, 1, null), 40.0F, !CountryList$lambda$11(y07Var)), lv3VarC, null, false,
                ip.a.n(jv1.s(2.0F)), null, null, false, new ListContent(country2, list, ur2Var), pVarG, 24576, 236);
        pVarG.S();
        pVarG.u();
        pVarG.S();
        pVarG.S();
        if (a41.N()) {
            a41.U();
        }
        hi6 hi6VarJ = pVarG.j();
        if (hi6VarJ != null) {
            // Re-runs CountryList with the same list, countries, handler and the modifier after
            // defaulting, with bit 1 forced into the change flags.
            final class CountryListRestart extends yp3 implements is2 {
                final List<Country> $countries;
                final Country $selectedCountry;
                final Country $preselectedCountry;
                final ur2<Country, dt7> $onCountrySelected;
                final xh4 $modifier;
                final int $$changed;
                final int $$default;

                public CountryListRestart(List<Country> countriesArg, Country selectedArg, Country preselectedArg,
                        ur2<? super Country, dt7> onCountrySelectedArg, xh4 modifierArg, int changedArg, int defaultArg) {
                    super(2);
                    $countries = countriesArg;
                    $selectedCountry = selectedArg;
                    $preselectedCountry = preselectedArg;
                    $onCountrySelected = (ur2<Country, dt7>) onCountrySelectedArg;
                    $modifier = modifierArg;
                    $$changed = changedArg;
                    $$default = defaultArg;
                }

                public final void invoke(p31 p31Var3, int i3) {
                    CountrySelectionModalKt.CountryList($countries, $selectedCountry, $preselectedCountry,
                            $onCountrySelected, $modifier, p31Var3, b16.a($$changed | 1), $$default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }
            }
            hi6VarJ.a(new CountryListRestart(list, country, country2, ur2Var, xh4Var2, i, i2));
        }
    }

    /**
     * Unboxes the Boolean that IsAtBottomCalculation produces.
     */
    private static final boolean CountryList$lambda$11(y07<Boolean> y07Var) {
        return y07Var.getValue().booleanValue();
    }

    /**
     * Draws one country row: a flag from the lowercased two-letter code, then the name, inside a
     * clickable rounded area that runs sr2Var on tap. Both row builders in this package call it
     * with i2 = 4, so the modifier falls back to xh4.a_4 there.
     */
    static final void CountryListItem(Country country, sr2<dt7> sr2Var, xh4 xh4Var, p31 p31Var, int i, int i2) {
        int i3;
        xh4 xh4Var2;
        p31 pVarG = p31Var.g(-1490131883);
        // For each parameter, a set default bit in i2 marks it as fixed. Otherwise, if the caller
        // left its bits in i at zero, T or D is asked and the answer recorded: 4, 32 or 256 when
        // changed, and 2, 16 or 128 when unchanged. For example, a changed country with no caller
        // bits gives i3 = i | 4.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | (pVarG.T(country) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= pVarG.D(sr2Var) ? 32 : 16;
        }
        int i4 = i2 & 4;
        if (i4 != 0) {
            i3 |= 384;
            xh4Var2 = xh4Var;
        } else if ((i & 896) == 0) {
            xh4Var2 = xh4Var;
            i3 |= pVarG.T(xh4Var2) ? 256 : 128;
        } else {
            xh4Var2 = xh4Var;
        }
        // When the masked flags equal 146 and h() is true, the row is skipped through K().
        // Otherwise the default modifier is applied before drawing, if bit 4 asked for it.
        if ((i3 & 731) == 146 && pVarG.h()) {
            pVarG.K();
        } else {
            if (i4 != 0) {
                xh4Var2 = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(-1490131883, i3, -1, "me.didit.sdk.features.document.components.CountryListItem (CountrySelectionModal.kt:369)");
            }
            // The modifier chain is built in this order: full width, a clip with an 8-unit corner
            // from ra6.c, the click that runs sr2Var, then 12 of padding through e.k.
            xh4 xh4VarK = e.k(androidx.compose.foundation.b.d(zu0.a(f.h(xh4Var2, 0.0F, 1, null), ra6.c(jv1.s(8.0F))), false,
                    null, null, sr2Var, 7, null), 0.0F, jv1.s(12.0F), 1, null);
            e9.c cVarI = e9.a_4.i();
            ip.f fVarN = ip.a.n(jv1.s(9.0F));
            pVarG.A(693286680);
            g74 g74VarB = xa6.b(fVarN, cVarI, pVarG, 54);
            pVarG.A(-1323940314);
            int iA = s21.a(pVarG, 0);
            i51 i51VarP = pVarG.p();
            l31.a aVar = l31.u;
            sr2<l31> sr2VarA = aVar.a();
            ks2<rt6<l31>, p31, Integer, dt7> ks2VarA = wq3.a(xh4VarK);
            if (pVarG.i() == null) {
                s21.d();
            }
            pVarG.H();
            if (pVarG.e()) {
                pVarG.E(sr2VarA);
            } else {
                pVarG.q();
            }
            p31 p31VarA = du7.a(pVarG);
            du7.b(p31VarA, g74VarB, aVar.c());
            du7.b(p31VarA, i51VarP, aVar.e());
            is2 is2VarB = aVar.b();
            if (p31VarA.e() || !tj3.a(p31VarA.B(), iA)) {
                p31VarA.r(iA);
                p31VarA.w(iA, is2VarB);
            }
            ks2VarA.invoke(rt6.a(rt6.b(pVarG)), pVarG, 0);
            pVarG.A(2058660585);
            bb6 bb6Var = bb6.a;
            // Locale.ROOT keeps the lowercasing independent of the device language. Under a
            // Turkish locale, for instance, "IN" would otherwise become "ın" with a dotless i;
            // here "DE" always becomes "de".
            String lowerCase = country.getAlpha2Code().toLowerCase(Locale.ROOT);
            RemoteFlagViewKt.RemoteFlagView_uFdPcIQ(lowerCase, jv1.s(20.0F), null, pVarG, 48, 4);
            // The name uses the secondary theme color and body typography, and za6.b with 1.0F is
            // applied to it within the row scope bb6Var.
            wg7.b(country.getName(), za6.b(bb6Var, xh4.a_4, 1.0F, false, 2, null), ThemeManager.INSTANCE.getSecondary_0d7_KjU(),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getBody(), pVarG,
                    0, 0, 65528);
            pVarG.S();
            pVarG.u();
            pVarG.S();
            pVarG.S();
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 hi6VarJ = pVarG.j();
        if (hi6VarJ != null) {
            final class CountryListItemRestart extends yp3 implements is2 {
                final Country $country;
                final sr2<dt7> $onClick;
                final xh4 $modifier;
                final int $$changed;
                final int $$default;

                public CountryListItemRestart(Country countryArg, sr2<dt7> onClickArg, xh4 modifierArg, int changedArg,
                        int defaultArg) {
                    super(2);
                    $country = countryArg;
                    $onClick = onClickArg;
                    $modifier = modifierArg;
                    $$changed = changedArg;
                    $$default = defaultArg;
                }

                public final void invoke(p31 p31Var4, int i5) {
                    CountrySelectionModalKt.CountryListItem($country, $onClick, $modifier, p31Var4, b16.a($$changed | 1),
                            $$default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }
            }
            // Registers a restart that draws this row again with the same country, click action
            // and modifier after defaulting.
            hi6VarJ.a(new CountryListItemRestart(country, sr2Var, xh4Var2, i, i2));
        }
    }

    /**
     * Builds the sheet header as a column of two parts: a drag handle, then a box holding the
     * close button, the localized title and a 32-unit element to match the 32-unit close button.
     * sr2Var runs only when the close button is tapped. xh4Var is the base of the outer column and
     * defaults through bit 2 of i2.
     */
    private static final void ModalHeader(sr2<dt7> sr2Var, xh4 xh4Var, p31 p31Var, int i, int i2) {
        int i3;
        xh4 xh4VarH;
        p31 pVarG = p31Var.g(1960950046);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | (pVarG.D(sr2Var) ? 4 : 2);
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 48;
            xh4VarH = xh4Var;
        } else if ((i & 112) == 0) {
            xh4VarH = xh4Var;
            i3 |= pVarG.T(xh4VarH) ? 32 : 16;
        } else {
            xh4VarH = xh4Var;
        }
        // Mask 91 equal to 18, together with h() true, skips the whole header through K().
        if ((i3 & 91) == 18 && pVarG.h()) {
            pVarG.K();
        } else {
            if (i4 != 0) {
                xh4VarH = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(1960950046, i3, -1, "me.didit.sdk.features.document.components.ModalHeader (CountrySelectionModal.kt:151)");
            }
            xh4 xh4VarH2 = f.h(xh4VarH, 0.0F, 1, null);
            pVarG.A(-483455358);
            ip.m mVarG = ip.a.g();
            e9.a alignments = e9.a_4;
            g74 g74VarA = gz0.a(mVarG, alignments.k(), pVarG, 0);
            pVarG.A(-1323940314);
            int iA = s21.a(pVarG, 0);
            i51 i51VarP = pVarG.p();
            l31.a aVar = l31.u;
            sr2<l31> sr2VarA = aVar.a();
            ks2<rt6<l31>, p31, Integer, dt7> ks2VarA = wq3.a(xh4VarH2);
            if (pVarG.i() == null) {
                s21.d();
            }
            pVarG.H();
            if (pVarG.e()) {
                pVarG.E(sr2VarA);
            } else {
                pVarG.q();
            }
            p31 p31VarA = du7.a(pVarG);
            du7.b(p31VarA, g74VarA, aVar.c());
            du7.b(p31VarA, i51VarP, aVar.e());
            is2 is2VarB = aVar.b();
            if (p31VarA.e() || !tj3.a(p31VarA.B(), iA)) {
                p31VarA.r(iA);
                p31VarA.w(iA, is2VarB);
            }
            ks2VarA.invoke(rt6.a(rt6.b(pVarG)), pVarG, 0);
            pVarG.A(2058660585);
            jz0 jz0Var = jz0.a;
            xh4.a companion = xh4.a_4;
            // Drag handle
            xh4 xh4VarK = e.m(f.h(companion, 0.0F, 1, null), 0.0F, jv1.s(8.0F), 0.0F, jv1.s(4.0F), 5, null);
            e9 e9VarE = alignments.e();
            pVarG.A(733328855);
            g74 g74VarJ = x50.j(e9VarE, false, pVarG, 6);
            pVarG.A(-1323940314);
            int iA2 = s21.a(pVarG, 0);
            i51 i51VarP2 = pVarG.p();
            sr2<l31> sr2VarA2 = aVar.a();
            ks2<rt6<l31>, p31, Integer, dt7> ks2VarA2 = wq3.a(xh4VarK);
            if (pVarG.i() == null) {
                s21.d();
            }
            pVarG.H();
            if (pVarG.e()) {
                pVarG.E(sr2VarA2);
            } else {
                pVarG.q();
            }
            p31 p31VarA2 = du7.a(pVarG);
            du7.b(p31VarA2, g74VarJ, aVar.c());
            du7.b(p31VarA2, i51VarP2, aVar.e());
            is2 is2VarB2 = aVar.b();
            if (p31VarA2.e() || !tj3.a(p31VarA2.B(), iA2)) {
                p31VarA2.r(iA2);
                p31VarA2.w(iA2, is2VarB2);
            }
            ks2VarA2.invoke(rt6.a(rt6.b(pVarG)), pVarG, 0);
            pVarG.A(2058660585);
            z50 z50Var = b.a;
            // The handle is 36 by 5, clipped with ra6.a(50), and painted with the fixed hx0.d
            // color literal. Unlike the rest of the header, its color is not taken from
            // ThemeManager.
            x50.a(a.d(zu0.a(f.t(companion, jv1.s(36.0F), jv1.s(5.0F)), ra6.a(50)), hx0.d(4291809231L), null, 2, null), pVarG, 0);
            pVarG.S();
            pVarG.u();
            pVarG.S();
            pVarG.S();
            // Close button and title row
            xh4 xh4VarH3 = f.h(companion, 0.0F, 1, null);
            float startPadding = jv1.s(20.0F);
            float endPadding = jv1.s(20.0F);
            xh4 xh4VarL = e.l(xh4VarH3, startPadding, jv1.s(4.0F), endPadding, jv1.s(24.0F));
            pVarG.A(733328855);
            g74 g74VarJ2 = x50.j(alignments.o(), false, pVarG, 0);
            pVarG.A(-1323940314);
            int iA3 = s21.a(pVarG, 0);
            i51 i51VarP3 = pVarG.p();
            sr2<l31> sr2VarA3 = aVar.a();
            ks2<rt6<l31>, p31, Integer, dt7> ks2VarA3 = wq3.a(xh4VarL);
            if (pVarG.i() == null) {
                s21.d();
            }
            pVarG.H();
            if (pVarG.e()) {
                pVarG.E(sr2VarA3);
            } else {
                pVarG.q();
            }
            p31 p31VarA3 = du7.a(pVarG);
            du7.b(p31VarA3, g74VarJ2, aVar.c());
            du7.b(p31VarA3, i51VarP3, aVar.e());
            is2 is2VarB3 = aVar.b();
            if (p31VarA3.e() || !tj3.a(p31VarA3.B(), iA3)) {
                p31VarA3.r(iA3);
                p31VarA3.w(iA3, is2VarB3);
            }
            ks2VarA3.invoke(rt6.a(rt6.b(pVarG)), pVarG, 0);
            pVarG.A(2058660585);
            // The close button is given 32 through f.r, clipped with ra6.a(50), and backed by the
            // surface2 theme color; the 16-unit icon sits inside it.
            xh4 xh4VarB2 = zu0.a(f.r(z50Var.f(companion, alignments.h()), jv1.s(32.0F)), ra6.a(50));
            ThemeManager themeManager = ThemeManager.INSTANCE;
            xh4 xh4VarD = a.d(xh4VarB2, themeManager.getSurface2_0d7_KjU(), null, 2, null);
            pVarG.A(-499278998);
            // zT is true when the low bits of i3 equal 4. The opening checks set that when D
            // reports sr2Var as changed, or the caller passes those bits. A CloseAction is then
            // rebuilt around the new callback; otherwise the cached one is reused.
            boolean zT = (i3 & 14) == 4;
            Object objY = pVarG.B();
            if (zT || objY == p31.a_4.a()) {
                objY = new CloseAction(sr2Var);
                pVarG.r(objY);
            }
            sr2 sr2VarClose = (sr2) objY;
            pVarG.S();
            // The click is attached after the clip and background, so tapping anywhere on the
            // shaped area calls onDismiss through CloseAction.
            xh4 xh4VarClickable = androidx.compose.foundation.b.d(xh4VarD, false, null, null, sr2VarClose, 7, null);
            e9 e9VarE2 = alignments.e();
            pVarG.A(733328855);
            g74 g74VarJ3 = x50.j(e9VarE2, false, pVarG, 6);
            pVarG.A(-1323940314);
            int iA4 = s21.a(pVarG, 0);
            i51 i51VarP4 = pVarG.p();
            sr2<l31> sr2VarA4 = aVar.a();
            ks2<rt6<l31>, p31, Integer, dt7> ks2VarA4 = wq3.a(xh4VarClickable);
            if (pVarG.i() == null) {
                s21.d();
            }
            pVarG.H();
            if (pVarG.e()) {
                pVarG.E(sr2VarA4);
            } else {
                pVarG.q();
            }
            p31 p31VarA4 = du7.a(pVarG);
            du7.b(p31VarA4, g74VarJ3, aVar.c());
            du7.b(p31VarA4, i51VarP4, aVar.e());
            is2 is2VarB4 = aVar.b();
            if (p31VarA4.e() || !tj3.a(p31VarA4.B(), iA4)) {
                p31VarA4.r(iA4);
                p31VarA4.w(iA4, is2VarB4);
            }
            ks2VarA4.invoke(rt6.a(rt6.b(pVarG)), pVarG, 0);
            pVarG.A(2058660585);
            ec3 closeIcon = mv0.a(h83.a_4.a());
            // The close icon carries the localized common_close string as its label, while the
            // search icon in SearchField passes null.
            String closeLabel = m47.a(me.didit.sdk.R.string.common_close, pVarG, 0);
            f83.a(closeIcon, closeLabel, f.r(companion, jv1.s(16.0F)), themeManager.getPillText_0d7_KjU(), pVarG, 384, 0);
            pVarG.S();
            pVarG.u();
            pVarG.S();
            pVarG.S();
            // The title uses the localized document_select_country string, the primary theme color
            // and headline typography.
            wg7.b(m47.a(me.didit.sdk.R.string.document_select_country, pVarG, 0), z50Var.f(companion, alignments.e()),
                    themeManager.getPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    DiditTypography.INSTANCE.getHeadline(), pVarG, 0, 0, 65528);
            // This element at alignments.f() gets the same 32 as the close button at
            // alignments.h().
            by6.a(f.r(z50Var.f(companion, alignments.f()), jv1.s(32.0F)), pVarG, 0);
            pVarG.S();
            pVarG.u();
            pVarG.S();
            pVarG.S();
            // This run closes the title box first and then the outer column, undoing their
            // openings in reverse.
            pVarG.S();
            pVarG.u();
            pVarG.S();
            pVarG.S();
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 hi6VarJ = pVarG.j();
        if (hi6VarJ != null) {
            // Re-runs ModalHeader with the same dismiss callback and the modifier after
            // defaulting.
            final class ModalHeaderRestart extends yp3 implements is2 {
                final sr2<dt7> $onDismiss;
                final xh4 $modifier;
                final int $$changed;
                final int $$default;

                public ModalHeaderRestart(sr2<dt7> onDismissArg, xh4 modifierArg, int changedArg, int defaultArg) {
                    super(2);
                    $onDismiss = onDismissArg;
                    $modifier = modifierArg;
                    $$changed = changedArg;
                    $$default = defaultArg;
                }

                public final void invoke(p31 p31Var2, int i5) {
                    CountrySelectionModalKt.ModalHeader($onDismiss, $modifier, p31Var2, b16.a($$changed | 1), $$default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }
            }
            hi6VarJ.a(new ModalHeaderRestart(sr2Var, xh4VarH, i, i2));
        }
    }

    /**
     * Search input built on f30.b, with str as the value and ur2Var as the change callback. All
     * the visuals come from SearchFieldDecoration, which also adds the clear button. The caller
     * passes the text read from the holder, so the field always shows the stored search.
     */
    private static final void SearchField(String str, ur2<? super String, dt7> ur2Var, xh4 xh4Var, p31 p31Var, int i, int i2) {
        int i3;
        xh4 xh4VarH;
        p31 pVarG = p31Var.g(719813572);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | (pVarG.T(str) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= pVarG.D(ur2Var) ? 32 : 16;
        }
        int i4 = i2 & 4;
        if (i4 != 0) {
            i3 |= 384;
            xh4VarH = xh4Var;
        } else if ((i & 896) == 0) {
            xh4VarH = xh4Var;
            i3 |= pVarG.T(xh4VarH) ? 256 : 128;
        } else {
            xh4VarH = xh4Var;
        }
        if ((i3 & 731) == 146 && pVarG.h()) {
            pVarG.K();
        } else {
            xh4VarH = i4 != 0 ? xh4.a_4 : xh4VarH;
            if (a41.N()) {
                a41.V(719813572, i3, -1, "me.didit.sdk.features.document.components.SearchField (CountrySelectionModal.kt:213)");
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // This shape from the panel radius is shared by the clip, the background and the
            // border inside the decoration.
            qa6 qa6VarC = ra6.c(themeManager.getRadiusPanel_D9Ej5fM());
            // Decoration: search icon, placeholder, the text field itself and a clear button
            final class SearchFieldDecoration extends yp3 implements ks2 {
                final qa6 $shape;
                final String $text;
                final ur2<String, dt7> $onTextChange;

                public SearchFieldDecoration(qa6 shapeArg, String textArg, ur2<? super String, dt7> onTextChangeArg) {
                    super(3);
                    $shape = shapeArg;
                    $text = textArg;
                    $onTextChange = (ur2<String, dt7>) onTextChangeArg;
                }

                /**
                 * Lays out a row: a box given 36 that holds the 20-unit search icon, a weighted
                 * box holding the placeholder and innerTextField, and the clear button when there
                 * is text. The check on mask 91 skips it the same way as the outer function.
                 */
                public final void invoke(is2<? super p31, ? super Integer, dt7> innerTextField, p31 p31Var2, int i5) {
                    if ((i5 & 14) == 0) {
                        i5 |= p31Var2.D(innerTextField) ? 4 : 2;
                    }
                    if ((i5 & 91) == 18 && p31Var2.h()) {
                        p31Var2.K();
                        return;
                    }
                    if (a41.N()) {
                        a41.V(-546561798, i5, -1, "me.didit.sdk.features.document.components.SearchField.<anonymous> (CountrySelectionModal.kt:225)");
                    }
                    xh4.a companion = xh4.a_4;
                    xh4 xh4VarClip = zu0.a(f.h(companion, 0.0F, 1, null), $shape);
                    ThemeManager themeManager2 = ThemeManager.INSTANCE;
                    // The background and a 2-unit border both use surface2 with the same shape,
                    // then 4 of padding is applied through e.j.
                    xh4 xh4VarJ = e.j(b50.f(a.c(xh4VarClip, themeManager2.getSurface2_0d7_KjU(), $shape), jv1.s(2.0F),
                            themeManager2.getSurface2_0d7_KjU(), $shape), jv1.s(4.0F), jv1.s(4.0F));
                    e9.a alignments = e9.a_4;
                    e9.c cVarI = alignments.i();
                    ip.f fVarN = ip.a.n(jv1.s(4.0F));
                    CharSequence text = $text;
                    ur2<String, dt7> ur2Var2 = $onTextChange;
                    p31Var2.A(693286680);
                    g74 g74VarB = xa6.b(fVarN, cVarI, p31Var2, 54);
                    p31Var2.A(-1323940314);
                    int iA = s21.a(p31Var2, 0);
                    i51 i51VarP = p31Var2.p();
                    l31.a aVar = l31.u;
                    sr2<l31> sr2VarA = aVar.a();
                    ks2<rt6<l31>, p31, Integer, dt7> ks2VarA = wq3.a(xh4VarJ);
                    if (p31Var2.i() == null) {
                        s21.d();
                    }
                    p31Var2.H();
                    if (p31Var2.e()) {
                        p31Var2.E(sr2VarA);
                    } else {
                        p31Var2.q();
                    }
                    p31 p31VarA = du7.a(p31Var2);
                    du7.b(p31VarA, g74VarB, aVar.c());
                    du7.b(p31VarA, i51VarP, aVar.e());
                    is2 is2VarB = aVar.b();
                    if (p31VarA.e() || !tj3.a(p31VarA.B(), iA)) {
                        p31VarA.r(iA);
                        p31VarA.w(iA, is2VarB);
                    }
                    ks2VarA.invoke(rt6.a(rt6.b(p31Var2)), p31Var2, 0);
                    p31Var2.A(2058660585);
                    bb6 bb6Var = bb6.a;
                    xh4 xh4VarR = f.r(companion, jv1.s(36.0F));
                    e9 e9VarE = alignments.e();
                    p31Var2.A(733328855);
                    g74 g74VarJ = x50.j(e9VarE, false, p31Var2, 6);
                    p31Var2.A(-1323940314);
                    int iA2 = s21.a(p31Var2, 0);
                    i51 i51VarP2 = p31Var2.p();
                    sr2<l31> sr2VarA2 = aVar.a();
                    ks2<rt6<l31>, p31, Integer, dt7> ks2VarA2 = wq3.a(xh4VarR);
                    if (p31Var2.i() == null) {
                        s21.d();
                    }
                    p31Var2.H();
                    if (p31Var2.e()) {
                        p31Var2.E(sr2VarA2);
                    } else {
                        p31Var2.q();
                    }
                    p31 p31VarA2 = du7.a(p31Var2);
                    du7.b(p31VarA2, g74VarJ, aVar.c());
                    du7.b(p31VarA2, i51VarP2, aVar.e());
                    is2 is2VarB2 = aVar.b();
                    if (p31VarA2.e() || !tj3.a(p31VarA2.B(), iA2)) {
                        p31VarA2.r(iA2);
                        p31VarA2.w(iA2, is2VarB2);
                    }
                    ks2VarA2.invoke(rt6.a(rt6.b(p31Var2)), p31Var2, 0);
                    p31Var2.A(2058660585);
                    b boxScope = b.a;
                    ec3 searchIcon = pj6.a(h83.a_4.a());
                    long placeholderColor = themeManager2.getPlaceholder_0d7_KjU();
                    f83.a(searchIcon, null, f.r(companion, jv1.s(20.0F)), placeholderColor, p31Var2, 432, 0);
                    p31Var2.S();
                    p31Var2.u();
                    p31Var2.S();
                    p31Var2.S();
                    xh4 xh4VarWeight = za6.b(bb6Var, companion, 1.0F, false, 2, null);
                    p31Var2.A(733328855);
                    g74 g74VarJ2 = x50.j(alignments.o(), false, p31Var2, 0);
                    p31Var2.A(-1323940314);
                    int iA3 = s21.a(p31Var2, 0);
                    i51 i51VarP3 = p31Var2.p();
                    sr2<l31> sr2VarA3 = aVar.a();
                    ks2<rt6<l31>, p31, Integer, dt7> ks2VarA3 = wq3.a(xh4VarWeight);
                    if (p31Var2.i() == null) {
                        s21.d();
                    }
                    p31Var2.H();
                    if (p31Var2.e()) {
                        p31Var2.E(sr2VarA3);
                    } else {
                        p31Var2.q();
                    }
                    p31 p31VarA3 = du7.a(p31Var2);
                    du7.b(p31VarA3, g74VarJ2, aVar.c());
                    du7.b(p31VarA3, i51VarP3, aVar.e());
                    is2 is2VarB3 = aVar.b();
                    if (p31VarA3.e() || !tj3.a(p31VarA3.B(), iA3)) {
                        p31VarA3.r(iA3);
                        p31VarA3.w(iA3, is2VarB3);
                    }
                    ks2VarA3.invoke(rt6.a(rt6.b(p31Var2)), p31Var2, 0);
                    p31Var2.A(2058660585);
                    p31Var2.A(-1012249323);
                    // The placeholder is emitted before innerTextField in the same box, so it sits
                    // beneath the typed text, and only while $text is empty. $text is the value
                    // captured when the decoration was created on this run.
                    if (text.length() == 0) {
                        String placeholder = m47.a(me.didit.sdk.R.string.country_search_placeholder, p31Var2, 0);
                        mi7 body = DiditTypography.INSTANCE.getBody();
                        wg7.b(placeholder, null, themeManager2.getPlaceholder_0d7_KjU(), 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, body, p31Var2, 0, 0, 65530);
                    }
                    p31Var2.S();
                    innerTextField.invoke(p31Var2, i5 & 14);
                    p31Var2.S();
                    p31Var2.u();
                    p31Var2.S();
                    p31Var2.S();
                    p31Var2.A(-1431058226);
                    // The clear button exists only for non-empty text. Its ClearSearchAction is
                    // rebuilt when D reports a new callback. Tapping it sends "" through the same
                    // callback as typing, so the holder empties and the derived list returns to
                    // the full list minus any pinned country.
                    if (text.length() > 0) {
                        p31Var2.A(-1403469622);
                        boolean zT = p31Var2.D(ur2Var2);
                        Object objY = p31Var2.B();
                        if (zT || objY == p31.a_4.a()) {
                            objY = new ClearSearchAction(ur2Var2);
                            p31Var2.r(objY);
                        }
                        sr2 sr2VarClear = (sr2) objY;
                        p31Var2.S();
                        c83.a(sr2VarClear, f.r(companion, jv1.s(24.0F)), false, null, null,
                                ComposableSingletons$CountrySelectionModalKt.INSTANCE.getLambda_1$sdk_core_release(), p31Var2,
                                196656, 28);
                    }
                    p31Var2.S();
                    p31Var2.S();
                    p31Var2.u();
                    p31Var2.S();
                    p31Var2.S();
                    if (a41.N()) {
                        a41.U();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((is2) obj, (p31) obj2, ((Number) obj3).intValue());
                    return dt7.a;
                }
            }
            // The text style takes the pillText color and merges body typography into it through
            // I, and nx6 is built from the panel color. The decoration is wrapped under key
            // -546561798, the number SearchFieldDecoration passes to a41.V, and is rebuilt each
            // run with the current shape, text and callback.
            f30.b(str, ur2Var, xh4VarH, false, false,
                    new mi7(themeManager.getPillText_0d7_KjU(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null)
                    .I(DiditTypography.INSTANCE.getBody()), null, null, true, 0, 0, null, null, null,
                    new nx6(themeManager.getPanel_0d7_KjU(), null),
                    (ks2) i21.b(pVarG, -546561798, true, new SearchFieldDecoration(qa6VarC, str, ur2Var)), pVarG,
                    0x6000000 | i3 & 14 | i3 & 112 | i3 & 896, 196608, 16088);
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 hi6VarJ = pVarG.j();
        if (hi6VarJ != null) {
            // Re-runs SearchField with the same text, callback and modifier after defaulting, with
            // bit 1 forced into the change flags.
            final class SearchFieldRestart extends yp3 implements is2 {
                final String $text;
                final ur2<String, dt7> $onTextChange;
                final xh4 $modifier;
                final int $$changed;
                final int $$default;

                public SearchFieldRestart(String textArg, ur2<? super String, dt7> onTextChangeArg, xh4 modifierArg,
                        int changedArg, int defaultArg) {
                    super(2);
                    $text = textArg;
                    $onTextChange = (ur2<String, dt7>) onTextChangeArg;
                    $modifier = modifierArg;
                    $$changed = changedArg;
                    $$default = defaultArg;
                }

                public final void invoke(p31 p31Var2, int i5) {
                    CountrySelectionModalKt.SearchField($text, $onTextChange, $modifier, p31Var2, b16.a($$changed | 1),
                            $$default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }
            }
            hi6VarJ.a(new SearchFieldRestart(str, ur2Var, xh4VarH, i, i2));
        }
    }

    /**
     * Message shown when the caller supplied no countries at all: a single document_no_countries
     * text in body style and the secondary color, inside a full-width column arranged with
     * ip.a.b() and e9.a_4.g().
     */
    private static final void NoCountriesView(xh4 xh4Var, p31 p31Var, int i, int i2) {
        int i3;
        xh4 xh4Var2;
        p31 pVarG = p31Var.g(-476151632);
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
            xh4Var2 = xh4Var;
        } else if ((i & 14) == 0) {
            xh4Var2 = xh4Var;
            i3 = i | (pVarG.T(xh4Var2) ? 4 : 2);
        } else {
            xh4Var2 = xh4Var;
            i3 = i;
        }
        // With only one parameter, mask 11 equal to 2 together with h() true is enough to skip
        // through K().
        if ((i3 & 11) == 2 && pVarG.h()) {
            pVarG.K();
        } else {
            if (i4 != 0) {
                xh4Var2 = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(-476151632, i3, -1, "me.didit.sdk.features.document.components.NoCountriesView (CountrySelectionModal.kt:429)");
            }
            xh4 xh4VarH = f.h(xh4Var2, 0.0F, 1, null);
            e9.b bVarG = e9.a_4.g();
            ip.f fVarB = ip.a.b();
            pVarG.A(-483455358);
            g74 g74VarA = gz0.a(fVarB, bVarG, pVarG, 54);
            pVarG.A(-1323940314);
            int iA = s21.a(pVarG, 0);
            i51 i51VarP = pVarG.p();
            l31.a aVar = l31.u;
            sr2<l31> sr2VarA = aVar.a();
            ks2<rt6<l31>, p31, Integer, dt7> ks2VarA = wq3.a(xh4VarH);
            if (pVarG.i() == null) {
                s21.d();
            }
            pVarG.H();
            if (pVarG.e()) {
                pVarG.E(sr2VarA);
            } else {
                pVarG.q();
            }
            p31 p31VarA = du7.a(pVarG);
            du7.b(p31VarA, g74VarA, aVar.c());
            du7.b(p31VarA, i51VarP, aVar.e());
            is2 is2VarB = aVar.b();
            if (p31VarA.e() || !tj3.a(p31VarA.B(), iA)) {
                p31VarA.r(iA);
                p31VarA.w(iA, is2VarB);
            }
            ks2VarA.invoke(rt6.a(rt6.b(pVarG)), pVarG, 0);
            pVarG.A(2058660585);
            jz0 jz0Var = jz0.a;
            wg7.b(m47.a(me.didit.sdk.R.string.document_no_countries, pVarG, 0), null,
                    ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, DiditTypography.INSTANCE.getBody(), pVarG, 0, 0, 65530);
            pVarG.S();
            pVarG.u();
            pVarG.S();
            pVarG.S();
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 hi6VarJ = pVarG.j();
        if (hi6VarJ != null) {
            final class NoCountriesViewRestart extends yp3 implements is2 {
                final xh4 $modifier;
                final int $$changed;
                final int $$default;

                public NoCountriesViewRestart(xh4 modifierArg, int changedArg, int defaultArg) {
                    super(2);
                    $modifier = modifierArg;
                    $$changed = changedArg;
                    $$default = defaultArg;
                }

                public final void invoke(p31 p31Var2, int i5) {
                    CountrySelectionModalKt.NoCountriesView($modifier, p31Var2, b16.a($$changed | 1), $$default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }
            }
            hi6VarJ.a(new NoCountriesViewRestart(xh4Var2, i, i2));
        }
    }

    /**
     * Message shown when a search matches nothing: a 48-unit search icon in surface1, then the
     * headline country_no_results and the body text country_try_different_search. They are
     * separated by the MD and SM spacings from DiditDimensions.
     */
    private static final void EmptySearchView(xh4 xh4Var, p31 p31Var, int i, int i2) {
        int i3;
        xh4 xh4Var2;
        p31 pVarG = p31Var.g(1267936402);
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
            xh4Var2 = xh4Var;
        } else if ((i & 14) == 0) {
            xh4Var2 = xh4Var;
            i3 = i | (pVarG.T(xh4Var2) ? 4 : 2);
        } else {
            xh4Var2 = xh4Var;
            i3 = i;
        }
        if ((i3 & 11) == 2 && pVarG.h()) {
            pVarG.K();
        } else {
            if (i4 != 0) {
                xh4Var2 = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(1267936402, i3, -1, "me.didit.sdk.features.document.components.EmptySearchView (CountrySelectionModal.kt:395)");
            }
            xh4 xh4VarH = f.h(xh4Var2, 0.0F, 1, null);
            e9.b bVarG = e9.a_4.g();
            ip.f fVarB = ip.a.b();
            pVarG.A(-483455358);
            g74 g74VarA = gz0.a(fVarB, bVarG, pVarG, 54);
            pVarG.A(-1323940314);
            int iA = s21.a(pVarG, 0);
            i51 i51VarP = pVarG.p();
            l31.a aVar = l31.u;
            sr2<l31> sr2VarA = aVar.a();
            ks2<rt6<l31>, p31, Integer, dt7> ks2VarA = wq3.a(xh4VarH);
            if (pVarG.i() == null) {
                s21.d();
            }
            pVarG.H();
            if (pVarG.e()) {
                pVarG.E(sr2VarA);
            } else {
                pVarG.q();
            }
            p31 p31VarA = du7.a(pVarG);
            du7.b(p31VarA, g74VarA, aVar.c());
            du7.b(p31VarA, i51VarP, aVar.e());
            is2 is2VarB = aVar.b();
            if (p31VarA.e() || !tj3.a(p31VarA.B(), iA)) {
                p31VarA.r(iA);
                p31VarA.w(iA, is2VarB);
            }
            ks2VarA.invoke(rt6.a(rt6.b(pVarG)), pVarG, 0);
            pVarG.A(2058660585);
            jz0 jz0Var = jz0.a;
            ThemeManager themeManager = ThemeManager.INSTANCE;
            xh4.a companion = xh4.a_4;
            f83.a(pj6.a(h83.a_4.a()), null, f.r(companion, jv1.s(48.0F)), themeManager.getSurface1_0d7_KjU(), pVarG, 432, 0);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            by6.a(f.i(companion, dimensions.getSpacingMD_D9Ej5fM()), pVarG, 6);
            DiditTypography typography = DiditTypography.INSTANCE;
            wg7.b(m47.a(me.didit.sdk.R.string.country_no_results, pVarG, 0), null, themeManager.getPrimary_0d7_KjU(), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getHeadline(), pVarG, 0, 0, 65530);
            by6.a(f.i(companion, dimensions.getSpacingSM_D9Ej5fM()), pVarG, 6);
            wg7.b(m47.a(me.didit.sdk.R.string.country_try_different_search, pVarG, 0), null,
                    themeManager.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.getBody(), pVarG, 0, 0, 65530);
            pVarG.S();
            pVarG.u();
            pVarG.S();
            pVarG.S();
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 hi6VarJ = pVarG.j();
        if (hi6VarJ != null) {
            final class EmptySearchViewRestart extends yp3 implements is2 {
                final xh4 $modifier;
                final int $$changed;
                final int $$default;

                public EmptySearchViewRestart(xh4 modifierArg, int changedArg, int defaultArg) {
                    super(2);
                    $modifier = modifierArg;
                    $$changed = changedArg;
                    $$default = defaultArg;
                }

                public final void invoke(p31 p31Var2, int i5) {
                    CountrySelectionModalKt.EmptySearchView($modifier, p31Var2, b16.a($$changed | 1), $$default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }
            }
            hi6VarJ.a(new EmptySearchViewRestart(xh4Var2, i, i2));
        }
    }

    // Fades the bottom edge of the content out over the given height while isVisible is set
    private static final xh4 bottomFadingEdge(xh4 xh4Var, float fadeHeight, boolean isVisible) {
        // Paints the content first through d2() and then, when $isVisible is set, a three-stop
        // gradient over it. Both values are fixed when bottomFadingEdge is called, so a change in
        // the at-bottom state needs a new modifier from the next CountryList run.
        final class FadingEdgeDraw extends yp3 implements ur2 {
            final boolean $isVisible;
            final float $fadeHeight;

            public FadingEdgeDraw(boolean isVisibleArg, float fadeHeightArg) {
                super(1);
                $isVisible = isVisibleArg;
                $fadeHeight = fadeHeightArg;
            }

            public final void invoke(c81 drawScope) {
                drawScope.d2();
                if ($isVisible) {
                    u60.a brushCompanion = u60.b;
                    c15[] stops = new c15[3];
                    Float start = 0.0F;
                    fx0.a colors = fx0.b;
                    stops[0] = fq7.a(start, fx0.i(colors.g()));
                    // The first two stops share colors.g(), so the gradient only changes between
                    // the middle stop and 1.0F, which uses colors.e(). With fadeHeight 40 and
                    // dt6.g(drawScope.d()) giving 400, the middle stop is 1 - 40/400 = 0.9, so
                    // only the last tenth changes. A value below 40 puts the middle stop below
                    // zero.
                    stops[1] = fq7.a(1.0F - $fadeHeight / dt6.g(drawScope.d()), fx0.i(colors.g()));
                    stops[2] = fq7.a(1.0F, fx0.i(colors.e()));
                    pw1.s1(drawScope, u60.a.h(brushCompanion, stops, 0.0F, 0.0F, 0, 14, null), 0L, 0L, 0.0F, null, null,
                            c.a.i(), 62, null);
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((c81) obj);
                return dt7.a;
            }
        }
        // The draw step is attached to the layer built from xh4Var, which is given the c() value
        // of androidx.compose.ui.graphics.e.a.
        return androidx.compose.ui.draw.a.d(androidx.compose.ui.graphics.f.c(xh4Var, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, androidx.compose.ui.graphics.e.a.c(), 65535,
                null), new FadingEdgeDraw(isVisible, fadeHeight));
    }
}
