/*
 * Change callback for the search field: each new string is written into the shared search holder
 * through CountrySelectionModal$lambda$2, and the derived country list is then computed from the
 * new text.
 */
package me.didit.sdk.features.document.components;

import unnamed.dt7;
import unnamed.ur2;
import unnamed.wm4;
import unnamed.yp3;

final class SearchTextChangeHandler extends yp3 implements ur2 {
    final wm4<String> $searchText$delegate;

    public SearchTextChangeHandler(wm4<String> wm4Var) {
        super(1);
        $searchText$delegate = wm4Var;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return dt7.a;
    }

    public final void invoke(String it) {
        CountrySelectionModalKt.CountrySelectionModal$lambda$2(this.$searchText$delegate, it);
    }
}
