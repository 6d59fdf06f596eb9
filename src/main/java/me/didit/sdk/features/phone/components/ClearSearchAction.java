/*
 * Holds the picker's search text and, when invoked with no arguments, resets it to the empty
 * string through PhoneCountryPickerKt.setSearchTextValue, returning dt7.a.
 */
package me.didit.sdk.features.phone.components;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.wm4;
import unnamed.yp3;

final class ClearSearchAction extends yp3 implements sr2 {
    final wm4<String> searchText;

    public ClearSearchAction(wm4<String> searchText) {
        super(0);
        this.searchText = searchText;
    }

    @Override
    public Object invoke() {
        clear();
        return dt7.a;
    }

    public final void clear() {
        PhoneCountryPickerKt.setSearchTextValue(this.searchText, "");
    }
}
