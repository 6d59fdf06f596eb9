/*
 * Click action for a main-list row: it passes its own country to the stored handler, which is the
 * CountrySelectHandler built in the modal, and returns dt7.a.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.models.Country;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

final class CountryItemSelectAction extends yp3 implements sr2 {
    final ur2<Country, dt7> $onCountrySelected;
    final Country $country;

    public CountryItemSelectAction(ur2<? super Country, dt7> ur2Var, Country country) {
        super(0);
        $onCountrySelected = (ur2<Country, dt7>) ur2Var;
        $country = country;
    }

    @Override
    public final Object invoke() {
        this.$onCountrySelected.invoke(this.$country);
        return dt7.a;
    }
}
