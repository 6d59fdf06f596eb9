/*
 * Fills the list scope with one item per filtered country. The item count is the list size, keys
 * come from IndexedKeyProvider over CountryKeySelector, content types come from
 * IndexedContentTypeProvider over NullKeyProvider, and each row is drawn by CountryItemContent.
 */
package me.didit.sdk.features.phone.components;

import java.util.List;

import unnamed.dt7;
import unnamed.hv3;
import unnamed.i21;
import unnamed.ms2;
import unnamed.op7;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

final class CountryListContent extends yp3 implements ur2 {
    final List<op7<String, String, String>> filtered;
    final String selectedAlpha2;
    final ur2<String, dt7> onSelect;
    final sr2<dt7> onDismiss;

    public CountryListContent(List<op7<String, String, String>> filtered, String selectedAlpha2, ur2<? super String, dt7> onSelect, sr2<dt7> onDismiss) {
        super(1);
        this.filtered = filtered;
        this.selectedAlpha2 = selectedAlpha2;
        this.onSelect = (ur2<String, dt7>) onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((hv3) obj);
        return dt7.a;
    }

    public final void invoke(hv3 listScope) {
        listScope.getClass();
        List filtered = this.filtered;
        CountryKeySelector key = CountryKeySelector.INSTANCE;
        String selectedAlpha2 = this.selectedAlpha2;
        final ur2<String, dt7> onSelect = this.onSelect;
        final sr2<dt7> onDismiss = this.onDismiss;
        NullKeyProvider contentType = NullKeyProvider.INSTANCE;
        // The key -632812321 passed to i21.c is the same one CountryItemContent reports to a41.V.
        // Because NullKeyProvider returns null, every index gets a null content type.
        listScope.a(filtered.size(), key != null ? new IndexedKeyProvider(key, filtered) : null, new IndexedContentTypeProvider(contentType, filtered), (ms2) i21.c(-632812321, true, new CountryItemContent(filtered, selectedAlpha2, onSelect, onDismiss)));
    }
}
