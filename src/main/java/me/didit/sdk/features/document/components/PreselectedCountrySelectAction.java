/*
 * Click action for the pinned row: it passes the stored preselected country to the stored handler,
 * which in this modal also dismisses the sheet, and returns dt7.a.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.models.Country;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

final class PreselectedCountrySelectAction extends yp3 implements sr2 {
    final ur2<Country, dt7> $onCountrySelected;
    final Country $preselectedCountry;

    public PreselectedCountrySelectAction(ur2<? super Country, dt7> ur2Var, Country country) {
        super(0);
        $onCountrySelected = (ur2<Country, dt7>) ur2Var;
        $preselectedCountry = country;
    }

    @Override
    public final Object invoke() {
        this.$onCountrySelected.invoke(this.$preselectedCountry);
        return dt7.a;
    }
}
