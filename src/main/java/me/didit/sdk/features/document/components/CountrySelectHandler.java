/*
 * Selection callback used for every row, pinned or not. It calls onCountrySelected with the tapped
 * country first and only then onDismiss, so the caller receives the choice before the sheet is
 * told to close.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.models.Country;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

final class CountrySelectHandler extends yp3 implements ur2 {
    final ur2<Country, dt7> $onCountrySelected;
    final sr2<dt7> $onDismiss;

    public CountrySelectHandler(ur2<? super Country, dt7> ur2Var, sr2<dt7> sr2Var) {
        super(1);
        $onCountrySelected = (ur2<Country, dt7>) ur2Var;
        $onDismiss = sr2Var;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Country) obj);
        return dt7.a;
    }

    public final void invoke(Country country) {
        this.$onCountrySelected.invoke(country);
        this.$onDismiss.invoke();
    }
}
