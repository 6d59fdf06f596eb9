/*
 * Draws the main-list row at a given index. invoke reads the country at that index from $items,
 * builds or reuses a CountryItemSelectAction for it and draws the row with CountryListItem. $items
 * is the same list given to ItemKeySelector, so a row and its key come from the same index.
 */
package me.didit.sdk.features.document.components;

import java.util.List;

import me.didit.sdk.models.Country;

import unnamed.a41;
import unnamed.dt7;
import unnamed.kt3;
import unnamed.ms2;
import unnamed.p31;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

public final class ItemContent extends yp3 implements ms2 {
    final List $items;
    final ur2 $onCountrySelected$inlined;

    public ItemContent(List list, ur2 ur2Var) {
        super(4);
        $items = list;
        $onCountrySelected$inlined = ur2Var;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((kt3) obj, ((Number) obj2).intValue(), (p31) obj3, ((Number) obj4).intValue());
        return dt7.a;
    }

    public final void invoke(kt3 itemScope, int i, p31 p31Var, int i2) {
        int i3;
        // Change bits for the scope and the index are filled in through T and c when the caller
        // left them at zero. With the masked result equal to 146 and h() true, the row is skipped.
        if ((i2 & 14) == 0) {
            i3 = (p31Var.T(itemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 112) == 0) {
            i3 |= p31Var.c(i) ? 32 : 16;
        }
        if ((i3 & 731) == 146 && p31Var.h()) {
            p31Var.K();
            return;
        }
        if (a41.N()) {
            a41.V(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        Country country = (Country) this.$items.get(i);
        p31Var.A(847780918);
        // A new CountryItemSelectAction is built only when the handler or the country at this
        // index changes, so a row that keeps its country keeps its action.
        boolean zT = p31Var.D(this.$onCountrySelected$inlined) | p31Var.T(country);
        Object objY = p31Var.B();
        if (zT || objY == p31.a_4.a()) {
            objY = new CountryItemSelectAction(this.$onCountrySelected$inlined, country);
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
