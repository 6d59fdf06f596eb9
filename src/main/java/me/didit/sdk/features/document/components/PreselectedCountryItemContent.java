/*
 * Draws the pinned preselected country as a lazy-list item. invoke builds or reuses a
 * PreselectedCountrySelectAction bound to the handler and the country, then draws it with
 * CountryListItem. The handler it receives from CountryList is the CountrySelectHandler, so
 * tapping the pinned row selects it and closes the sheet.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.models.Country;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ks2;
import unnamed.kt3;
import unnamed.p31;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

final class PreselectedCountryItemContent extends yp3 implements ks2 {
    final Country $preselectedCountry;
    final ur2<Country, dt7> $onCountrySelected;

    public PreselectedCountryItemContent(Country country, ur2<? super Country, dt7> ur2Var) {
        super(3);
        $preselectedCountry = country;
        $onCountrySelected = (ur2<Country, dt7>) ur2Var;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((kt3) obj, (p31) obj2, ((Number) obj3).intValue());
        return dt7.a;
    }

    public final void invoke(kt3 item, p31 p31Var, int i) {
        // With the tested bits of i equal to 16 and h() true, the item is skipped through K().
        if ((i & 81) == 16 && p31Var.h()) {
            p31Var.K();
            return;
        }
        if (a41.N()) {
            a41.V(722090007, i, -1, "me.didit.sdk.features.document.components.CountryList.<anonymous>.<anonymous>.<anonymous> (CountrySelectionModal.kt:336)");
        }
        Country country = $preselectedCountry;
        p31Var.A(847780257);
        // The action is rebuilt when D reports a new handler or T a new country, and reused
        // otherwise. CountryListItem is then called with i2 = 4, so its modifier defaults.
        boolean zT = p31Var.D(this.$onCountrySelected) | p31Var.T(this.$preselectedCountry);
        ur2<Country, dt7> ur2Var = this.$onCountrySelected;
        Country country2 = this.$preselectedCountry;
        Object objY = p31Var.B();
        if (zT || objY == p31.a_4.a()) {
            objY = new PreselectedCountrySelectAction(ur2Var, country2);
            p31Var.r(objY);
        }
        sr2 sr2Var = (sr2) objY;
        p31Var.S();
        CountrySelectionModalKt.CountryListItem(country, sr2Var, null, p31Var, 0, 4);
        if (a41.N()) {
            a41.U();
        }
    }
}
