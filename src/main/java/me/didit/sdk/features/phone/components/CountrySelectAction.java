/*
 * Click handler for one country row. Invoking it first passes the row's alpha2 to onSelect and
 * then calls onDismiss, so the selection is delivered before the dismiss callback runs.
 */
package me.didit.sdk.features.phone.components;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

final class CountrySelectAction extends yp3 implements sr2 {
    final sr2<dt7> onDismiss;
    final String alpha2;
    final ur2<String, dt7> onSelect;

    public CountrySelectAction(ur2<? super String, dt7> onSelect, String alpha2, sr2<dt7> onDismiss) {
        super(0);
        this.onSelect = (ur2<String, dt7>) onSelect;
        this.alpha2 = alpha2;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        select();
        return dt7.a;
    }

    public final void select() {
        this.onSelect.invoke(this.alpha2);
        this.onDismiss.invoke();
    }
}
