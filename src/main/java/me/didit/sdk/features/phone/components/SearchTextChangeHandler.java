/*
 * Receives each new text from the search field and writes it into the shared search holder.
 * getClass() rejects null, so the holder never gets a null query.
 */
package me.didit.sdk.features.phone.components;

import unnamed.dt7;
import unnamed.ur2;
import unnamed.wm4;
import unnamed.yp3;

final class SearchTextChangeHandler extends yp3 implements ur2 {
    final wm4<String> searchText;

    public SearchTextChangeHandler(wm4<String> searchText) {
        super(1);
        this.searchText = searchText;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return dt7.a;
    }

    public final void invoke(String it) {
        it.getClass();
        PhoneCountryPickerKt.setSearchTextValue(this.searchText, it);
    }
}
