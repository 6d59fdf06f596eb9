/*
 * Restart callback attached when PhoneCountryPicker ends its group. It holds every argument and
 * the original changed flags, and when invoked it calls PhoneCountryPicker again with the composer
 * it receives. The force argument is not used.
 */
package me.didit.sdk.features.phone.components;

import java.util.List;

import unnamed.b16;
import unnamed.dt7;
import unnamed.is2;
import unnamed.p31;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

final class PhoneCountryPickerRestart extends yp3 implements is2 {
    final List<String> allowedCountryCodes;
    final String selectedAlpha2;
    final ur2<? super String, dt7> onSelect;
    final sr2<dt7> onDismiss;
    final int changed;

    public PhoneCountryPickerRestart(List<String> allowedCountryCodes, String selectedAlpha2, ur2<? super String, dt7> onSelect, sr2<dt7> onDismiss, int changed) {
        super(2);
        this.allowedCountryCodes = allowedCountryCodes;
        this.selectedAlpha2 = selectedAlpha2;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((p31) obj, ((Number) obj2).intValue());
        return dt7.a;
    }

    /**
     * changed | 1 turns on the lowest bit before b16.a, so 0 becomes 1 and 2048 becomes 2049. All
     * other bits are passed as they were first given.
     */
    public final void invoke(p31 composer, int force) {
        PhoneCountryPickerKt.PhoneCountryPicker(this.allowedCountryCodes, this.selectedAlpha2, this.onSelect, this.onDismiss, composer, b16.a(this.changed | 1));
    }
}
