/*
 * Builds the country picker sheet. PhoneCountryPicker turns the allowed alpha-2 codes into
 * (alpha2, name, calling code) entries, orders them, narrows them by the search text and shows
 * them in an SdkBottomSheet whose body is SheetContent. Three values are cached in a fixed order:
 * the search text holder, made once; the sorted entries, rebuilt when allowedCountryCodes changes;
 * and the filtered list, rebuilt when the query or the sorted list changes. Other classes reach
 * the holder only through the two static accessors. PhoneCountryRow draws a single entry.
 */
package me.didit.sdk.features.phone.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.components.SdkBottomSheetKt;
import me.didit.sdk.ui.components.ThemedRadioIndicatorKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.bb6;
import unnamed.bw6;
import unnamed.by6;
import unnamed.d57;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.ex0;
import unnamed.fx0;
import unnamed.g74;
import unnamed.hi6;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.l31;
import unnamed.mi7;
import unnamed.op7;
import unnamed.p31;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.ur2;
import unnamed.wg7;
import unnamed.wm4;
import unnamed.wq3;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.xw0;
import unnamed.za6;
import unnamed.zu0;
import unnamed.zz0;

public final class PhoneCountryPickerKt {

    public static final void PhoneCountryPicker(List<String> allowedCountryCodes, String selectedAlpha2, ur2<? super String, dt7> onSelect, sr2<dt7> onDismiss, p31 composer, int changed) {
        // Each getClass() throws NullPointerException for a null argument before any composer call
        // runs.
        allowedCountryCodes.getClass();
        selectedAlpha2.getClass();
        onSelect.getClass();
        onDismiss.getClass();
        p31 restartComposer = composer.g(1001807535);
        if (a41.N()) {
            a41.V(1001807535, changed, -1, "me.didit.sdk.features.phone.components.PhoneCountryPicker (PhoneCountryPicker.kt:60)");
        }
        // The holder is created only when the slot value read by B() equals p31.a_4.a(), so it
        // keeps its text across passes; bw6.j starts it at "".
        restartComposer.A(1060172865);
        Object rememberedSearch = restartComposer.B();
        p31.a a_4 = p31.a_4;
        if (rememberedSearch == a_4.a()) {
            rememberedSearch = bw6.j("", null, 2, null);
            restartComposer.r(rememberedSearch);
        }
        final wm4 searchText = (wm4) rememberedSearch;
        restartComposer.S();
        restartComposer.A(1060172944);
        // Entries are rebuilt only when T(allowedCountryCodes) returns true or nothing is stored
        // yet; otherwise the list from an earlier pass is reused.
        boolean codesChanged = restartComposer.T(allowedCountryCodes);
        Object rememberedCountries = restartComposer.B();
        if (codesChanged || rememberedCountries == a_4.a()) {
            Iterable codes = (Iterable) allowedCountryCodes;
            Collection countries = new ArrayList(xw0.y(codes, 10));
            Iterator it = codes.iterator();
            while (it.hasNext()) {
                String alpha2 = (String) it.next();
                CountryUtils countryUtils = CountryUtils.INSTANCE;
                String countryName = countryUtils.getCountryName(alpha2);
                String code = countryUtils.alpha2ToCallingCode(alpha2);
                // A code with no known calling code gets "", so the later string checks never meet
                // null.
                if (code == null) {
                    code = "";
                }
                countries.add(new op7(alpha2, countryName, code));
            }
            // The order comes from comparing each entry's e() value with zz0.d.
            rememberedCountries = ex0.w0((List) countries, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return zz0.d((String) ((op7) first).e(), (String) ((op7) second).e());
                }
            });
            restartComposer.r(rememberedCountries);
        }
        final List sortedCountries = (List) rememberedCountries;
        restartComposer.S();
        // Text written by SearchTextChangeHandler or ClearSearchAction shows up here on a later
        // pass, changes currentQuery and so reruns the filter.
        final String currentQuery = searchTextValue(searchText);
        restartComposer.A(1060173277);
        boolean filterInputsChanged = restartComposer.T(currentQuery) | restartComposer.T(sortedCountries);
        Object rememberedFiltered = restartComposer.B();
        if (filterInputsChanged || rememberedFiltered == a_4.a()) {
            // An empty query skips filtering and reuses sortedCountries itself, which keeps the
            // full ordered list.
            if (searchTextValue(searchText).length() != 0) {
                // The query, name and alpha2 are all lowered with Locale.ROOT, so case is ignored
                // the same way under every device locale. The calling code is compared as stored.
                String query = searchTextValue(searchText).toLowerCase(Locale.ROOT);
                query.getClass();
                Iterable candidates = sortedCountries;
                Collection matches = new ArrayList();
                Iterator it2 = candidates.iterator();
                while (it2.hasNext()) {
                    Object element = it2.next();
                    op7 country = (op7) element;
                    String alpha2 = (String) country.a();
                    String name = (String) country.b();
                    String code = (String) country.c();
                    // A country matches by name, ISO code, or calling code with or without "+"
                    String lowerName = name.toLowerCase(Locale.ROOT);
                    lowerName.getClass();
                    if (!d57.R(lowerName, query, false, 2, null)) {
                        String lowerAlpha2 = alpha2.toLowerCase(Locale.ROOT);
                        lowerAlpha2.getClass();
                        // Prefixing the code with "+" lets a query typed as "+56" match an entry
                        // stored with the code "56".
                        if (!d57.R(lowerAlpha2, query, false, 2, null) && !d57.R(code, query, false, 2, null) && !d57.R("+" + code, query, false, 2, null)) {
                            continue;
                        }
                    }
                    // Candidates are visited in sortedCountries order, so the matches stay sorted.
                    matches.add(element);
                }
                rememberedFiltered = (List) matches;
            } else {
                rememberedFiltered = sortedCountries;
            }
            restartComposer.r(rememberedFiltered);
        }
        final List filtered = (List) rememberedFiltered;
        restartComposer.S();
        // ((changed >> 9) & 14) moves the flag bits of onDismiss, this function's fourth
        // parameter, into the first slot of SdkBottomSheet, which also takes onDismiss first. For
        // example, changed = 2048 yields 4.
        SdkBottomSheetKt.SdkBottomSheet_FU0evQE(onDismiss, null, ThemeManager.INSTANCE.getBackground_0d7_KjU(), null, 0.0f, (ks2) i21.b(restartComposer, -1080343893, true, new SheetContent(onDismiss, searchText, filtered, selectedAlpha2, onSelect)), restartComposer, ((changed >> 9) & 14) | 196608, 26);
        if (a41.N()) {
            a41.U();
        }
        // When j() returns a scope, PhoneCountryPickerRestart is attached so the picker can be
        // called again with these same arguments and flags.
        hi6 endRestartGroup = restartComposer.j();
        if (endRestartGroup != null) {
            endRestartGroup.a(new PhoneCountryPickerRestart(allowedCountryCodes, selectedAlpha2, onSelect, onDismiss, changed));
        }
    }

    /**
     * Shared read path for the holder, used by the picker, SheetContent and SearchFieldContent.
     */
    static final String searchTextValue(wm4<String> searchText) {
        return searchText.getValue();
    }

    /**
     * Shared write path, used by SearchTextChangeHandler for typed text and by ClearSearchAction
     * to reset the text to "".
     */
    static final void setSearchTextValue(wm4<String> searchText, String str) {
        searchText.setValue(str);
    }

    static final void PhoneCountryRow(String alpha2, String countryName, String callingCode, boolean isSelected, sr2<dt7> onClick, p31 composer, int changed) {
        int $dirty;
        p31 restartComposer = composer.g(-499965658);
        $dirty = changed;
        // A zero field in changed means unknown, so the composer is asked. Per input, in order,
        // 4/2, 32/16, 256/128, 2048/1024 and 16384/8192 mark changed versus unchanged.
        if ((changed & 14) == 0) {
            $dirty |= restartComposer.T(alpha2) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            $dirty |= restartComposer.T(countryName) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            $dirty |= restartComposer.T(callingCode) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            $dirty |= restartComposer.a(isSelected) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            $dirty |= restartComposer.D(onClick) ? 16384 : 8192;
        }
        // Skipping needs all five inputs unchanged. With changed = 0 and every check false, $dirty
        // = 2 + 16 + 128 + 1024 + 8192 = 9362, and 46811 & 9362 = 9362, so K() is called when
        // composer.h() is true.
        if ((46811 & $dirty) != 9362 || !restartComposer.h()) {
            if (a41.N()) {
                a41.V(-499965658, $dirty, -1, "me.didit.sdk.features.phone.components.PhoneCountryRow (PhoneCountryPicker.kt:242)");
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            qa6 radiusRow = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
            xh4.a companion = xh4.a_4;
            // A selected row's background is derived from the pill text color with 0.06f through
            // fx0.m, while an unselected row uses fx0.b.e(). radiusRow shapes both the clip and
            // the background.
            xh4 rowModifier = a.c(zu0.a(f.h(companion, 0.0f, 1, null), radiusRow), isSelected ? fx0.m(themeManager.getPillText_0d7_KjU(), 0.06f, 0.0f, 0.0f, 0.0f, 14, null) : fx0.b.e(), radiusRow);
            xh4 rowModifier2 = androidx.compose.foundation.b.d(rowModifier, false, null, null, onClick, 7, null);
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            xh4 paddedRowModifier = e.j(rowModifier2, diditDimensions.getSpacingMD_D9Ej5fM(), diditDimensions.getSpacingSM_D9Ej5fM());
            e9.c centerVertically = e9.a_4.i();
            restartComposer.A(693286680);
            g74 measurePolicy = xa6.b(ip.a.f(), centerVertically, restartComposer, 48);
            restartComposer.A(-1323940314);
            int compoundKeyHash = s21.a(restartComposer, 0);
            i51 currentCompositionLocalMap = restartComposer.p();
            l31.a node = l31.u;
            sr2<l31> factory = node.a();
            ks2<rt6<l31>, p31, Integer, dt7> materializer = wq3.a(paddedRowModifier);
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
            du7.b(updater, currentCompositionLocalMap, node.e());
            is2 setCompositeKeyHash = node.b();
            // The compound key hash is written only on first insertion (e() true) or when the
            // stored value differs from it.
            if (updater.e() || !tj3.a(updater.B(), Integer.valueOf(compoundKeyHash))) {
                updater.r(Integer.valueOf(compoundKeyHash));
                updater.w(Integer.valueOf(compoundKeyHash), setCompositeKeyHash);
            }
            materializer.invoke(rt6.a(rt6.b(restartComposer)), restartComposer, 0);
            restartComposer.A(2058660585);
            bb6 rowScope = bb6.a;
            String lowerCase = alpha2.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            // The flag gets alpha2 lowered with Locale.ROOT, so "CL" is passed as "cl", and it
            // gets jv1.s(32.0f) as its size.
            RemoteFlagViewKt.RemoteFlagView_uFdPcIQ(lowerCase, jv1.s(32.0f), null, restartComposer, 48, 4);
            by6.a(f.w(companion, diditDimensions.getSpacingMD_D9Ej5fM()), restartComposer, 6);
            String displayName;
            // When d57.f0(callingCode) holds, only the name is shown. Otherwise the code is
            // appended, so the name "Chile" with the code "56" becomes "Chile (+56)".
            if (d57.f0(callingCode)) {
                displayName = countryName;
            } else {
                displayName = countryName + " (+" + callingCode + ')';
            }
            mi7 bodyStyle = DiditTypography.INSTANCE.getBody();
            long pillTextColor = themeManager.getPillText_0d7_KjU();
            wg7.b(displayName, za6.b(rowScope, companion, 1.0f, false, 2, null), pillTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, restartComposer, 0, 0, 65528);
            by6.a(f.w(companion, diditDimensions.getSpacingSM_D9Ej5fM()), restartComposer, 6);
            // ($dirty >> 9) & 14 moves isSelected's bits (1024 or 2048) into the indicator's first
            // slot, where they arrive as 2 for unchanged or 4 for changed.
            ThemedRadioIndicatorKt.ThemedRadioIndicator(isSelected, null, restartComposer, ($dirty >> 9) & 14, 2);
            // These four calls close, in reverse order, the A(2058660585) group, the node set up
            // after H(), and then the A(-1323940314) and A(693286680) groups. Each must stay
            // paired with its opening call.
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
        // PhoneCountryRowRestart captures all five inputs along with the original changed flags.
        hi6 endRestartGroup = restartComposer.j();
        if (endRestartGroup != null) {
            endRestartGroup.a(new PhoneCountryRowRestart(alpha2, countryName, callingCode, isSelected, onClick, changed));
        }
    }
}
