/*
 * Restart callback attached when PhoneCountryRow ends its group. It keeps the row's five inputs
 * and the original changed flags, and when invoked it calls PhoneCountryRow again with the
 * composer it receives. force is ignored.
 */
package me.didit.sdk.features.phone.components;

import unnamed.b16;
import unnamed.dt7;
import unnamed.is2;
import unnamed.p31;
import unnamed.sr2;
import unnamed.yp3;

final class PhoneCountryRowRestart extends yp3 implements is2 {
    final String alpha2;
    final String name;
    final String callingCode;
    final boolean isSelected;
    final sr2<dt7> onClick;
    final int changed;

    public PhoneCountryRowRestart(String alpha2, String name, String callingCode, boolean isSelected, sr2<dt7> onClick, int changed) {
        super(2);
        this.alpha2 = alpha2;
        this.name = name;
        this.callingCode = callingCode;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((p31) obj, ((Number) obj2).intValue());
        return dt7.a;
    }

    /**
     * changed | 1 turns on the lowest bit before b16.a, so 1024 becomes 1025. The other bits pass
     * through as first given.
     */
    public final void invoke(p31 composer, int force) {
        PhoneCountryPickerKt.PhoneCountryRow(this.alpha2, this.name, this.callingCode, this.isSelected, this.onClick, composer, b16.a(this.changed | 1));
    }
}
